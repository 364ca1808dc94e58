/*
 * Fetches config through GoldBalanceHelper's shared API client, then on the main thread either
 * passes a 200 response to the owner's result handler or logs its result and message and shows a
 * toast. Either way the owner's dialog is dismissed and the shared loading flag is cleared. A
 * thrown exception gets the same toast and dismissal, with its message logged.
 */
package app.config2

import app.util.ToastUtil
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder

class ConfigFetchLambda(
    private val owner: GoldBalanceHelper.BalanceDismissCallback
) {

    /**
     * The fetch runs in the caller's coroutine context; the given scope is only used to launch the
     * main-thread handling.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val response = GoldBalanceHelper.apiClient.value.fetchConfig()
            // Results are handled on the main thread because they touch the dialog and show toasts.
            coroutineScope.launch(
                context = Dispatchers.Main
            ) {

                if (response.code == 200) {
                    owner.resultHandler.setValue(response)

                } else {

                    GoldBalanceHelper.analytics.log(StringDecoder.decode(
                        byteArrayOf(),
                        132
                    ) + response.result + StringDecoder.decode(
                        byteArrayOf(),
                        23
                    ) + response.message + "]")

                    ToastUtil.show(R.string.loq)
                }
                owner.dialog.dismissAllowingStateLoss()
                GoldBalanceHelper.isLoading.set(false)
            }

        } catch (e: Exception) {
            // On failure the flag is cleared at once, before the main-thread work; on the normal
            // path it is cleared after the dialog is dismissed.
            GoldBalanceHelper.isLoading.set(false)
            coroutineScope.launch(Dispatchers.Main) {
                GoldBalanceHelper.analytics.log(
                    StringDecoder.decode(
                        byteArrayOf(),
                        152
                    ) + e.message
                )
                ToastUtil.show(R.string.loq)
                owner.dialog.dismissAllowingStateLoss()
            }
        }
    }
}
