package app.config2

import app.ads.model.VideoResponse
import com.xandroidmw.zxctsoptic.R
import app.util.ToastUtil
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigLoadLambda(
    val host: ErrorCodeHandler,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Step 1: Query the status for the host's video position
            val videoResponse: VideoResponse =
                GoldBalanceHelper.getRetrofitService().queryStatus(host.videoPosition)

            scope.launch(Dispatchers.Main) {
                // Step 2: Update daily task progress with server data
                if (videoResponse.code == 200) {
                    val balanceHolder = GoldBalanceHelper.getBalanceHolder()
                    balanceHolder?.data?.videoDaily = videoResponse.message
                }

                // Step 3: Deliver the result back on the main thread
                host.callback.value = videoResponse

                // Step 4: Dismiss the dialog
                host.settings.dismissAllowingStateLoss()
                GoldBalanceHelper.getIsLoading().set(false)
            }
        } catch (e: Exception) {
            GoldBalanceHelper.getIsLoading().set(false)
            scope.launch(Dispatchers.Main) {
                GoldBalanceHelper.getAnalytics().log(StringDecoder.decode(byteArrayOf(), 146) + e.message)
                ToastUtil.show(R.string.loq)
                host.settings.dismissAllowingStateLoss()
            }
        }
    }
}
