/*
 * Decides, per ad type, whether a Boolean condition holds, then logs the decision along with the
 * ad type name and consent state. The condition requires AppInitializer to be initialized with
 * privacy consent, and one config parameter to read as 0.
 */
package app.init3

import app.config.ConfigStore
import app.security.strings.codec.impl.StringCipher
import app.auth.result.Filter2
import app.ad.model.config.AdTypeKey
import app.debug.AppInitializer
import app.log.ErrorTracker
import oO0O0O0.oo00OOOO.o000OOO

class DebugFlagFunction : Filter2<Any?, Any?> {
    companion object {
        val instance by lazy { DebugFlagFunction() }
    }
    
    override fun apply(o: Any?): Any? {
        // Any argument that is not an AdTypeKey throws ClassCastException here.
        val adType = o as AdTypeKey
        val initializer = AppInitializer

        val isDebuggable = initializer.initialized && initializer.hasPrivacyConsent() && run {
            val store = ConfigStore
            val key = o000OOO.oOooo0O(byteArrayOf(), 224)
            // No params, a missing key, or an empty or non-numeric value all fall back to 0, so
            // the comparison below is true.
            store.currentParams?.get(key)?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
        } == 0

        // 记录状态
        ErrorTracker.log(
            StringCipher.decode(byteArrayOf(), 88) + isDebuggable + StringCipher.decode(byteArrayOf(), 68) +
            adType.name + StringCipher.decode(byteArrayOf(), 120) + initializer.hasPrivacyConsent()
        )

        return isDebuggable
    }
}
