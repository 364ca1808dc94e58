/*
 * Consumes ad results for an OnboardingFragment by logging each one and forwarding its status to
 * the fragment's adStatusHandler. For status ordinal 3 it also sets the banner root background to
 * a color resource.
 */
package app.ad.banner.status

import app.ad.model.AdResult
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.lock.help.forceshow.LoggerRegistry
import com.xandroidmw.zxctsoptic.R

class StatusStyler<T>(val host: OnboardingFragment) : Consumer<T> {
    override fun accept(t: T?) {
        val result = t as AdResult
        LoggerRegistry.logger.log(Base64Decryptor.decode(byteArrayOf(), 121) + result)
        host.adStatusHandler.accept(result.status)

        // Other ordinals leave the banner background unchanged.
        when (result.status.ordinal) {
            3 -> {
                host.binding.bannerRoot.setBackgroundResource(R.color.dgq)
            }

            else -> {}
        }
    }

}
