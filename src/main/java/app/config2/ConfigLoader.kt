/*
 * Decides whether a gold configuration is ready and suspends the caller until that answer is
 * known. ensureLoaded returns true at once when the holder's configKey equals a decoded constant,
 * or when its type is NEW_USER or LOGIN_DAILY. In every other case it fetches a token on the
 * holder's scope. A 200 response stores the token in valueRef and returns true. Any other
 * response, or a thrown exception, turns AppConfig.enabled off, dismisses the holder's dialog,
 * logs, shows a toast and returns false.
 */
package app.config2

import app.util.ToastUtil
import app.network.api.ApiClient
import app.core.loader.SuspendLoader
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.strings.lookup.codes.decoder.StringDecoder

class ConfigLoader(val state: GoldConfigHolder) : SuspendLoader.Base() {

    override suspend fun ensureLoaded(): Boolean = suspendCoroutine { continuation ->
        val cont = SuspendLoader.WrappedContinuation(continuation)
        val keyMatches = state.configKey == Base64Decryptor.decrypt(byteArrayOf(), 147)
        // Only these two types skip the token fetch.
        val needsApi = state.type != GoldType.NEW_USER && state.type != GoldType.LOGIN_DAILY

        when {
            keyMatches -> cont.resume(true)
            !needsApi -> cont.resume(true)
            else -> {
                state.scope.launch {
                    try {
                        val apiClient: ApiClient = AppConfig.apiClient
                        val response = apiClient.fetchToken()
                        // The nested launch stays in the outer scope but runs on Main, so the
                        // state write, dialog dismissal and toast happen on the UI thread.
                        launch(Dispatchers.Main) {
                            if (response.code == 200) {
                                // A null data falls back to a decoded constant, so this line never
                                // stores null in valueRef.
                                state.valueRef = response.data ?: StringDecoder.decode(byteArrayOf(), 230)
                                cont.resume(true)
                            } else {
                                AppConfig.enabled.set(false)
                                state.dialog.dismissAllowingStateLoss()
                                AppConfig.analytics.log(
                                    StringDecoder.decode(byteArrayOf(), 6) + response.result +
                                        Base64Decryptor.decrypt(byteArrayOf(), 132) + response.message + "]"
                                )
                                ToastUtil.show(R.string.loq)
                                cont.resume(false)
                            }
                        }
                    } catch (e: Exception) {
                        // Here enabled is cleared before switching to Main, while the non-200
                        // branch clears it on Main.
                        AppConfig.enabled.set(false)
                        launch(Dispatchers.Main) {
                            AppConfig.analytics.log(Base64Decryptor.decrypt(byteArrayOf(), 209) + e.message)
                            ToastUtil.show(R.string.loq)
                            state.dialog.dismissAllowingStateLoss()
                            cont.resume(false)
                        }
                    }
                }
            }
        }
    }
}
