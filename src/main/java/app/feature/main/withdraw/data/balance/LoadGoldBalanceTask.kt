/*
 * Runs as a callback that receives a code, and only -1 starts the request. The request runs on the
 * IO dispatcher, and its outcome is handled in a child coroutine on the main thread. There the
 * dialog is dismissed and GoldBalanceHelper.isLoading is cleared for the next load.
 */
package app.feature.main.withdraw.data.balance

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.config2.GoldBalanceHelper
import app.dialog.fragment.LoadingDialogFragment
import app.util.ToastUtil
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the user's withdrawals (coins/History) once the loading dialog is up (code -1), as the other
 * GoldBalanceHelper calls do: the answer goes to [liveData], a failure to the app's failure toast.
 */
class LoadGoldBalanceTask(
    val scope: LifecycleCoroutineScope,
    val liveData: MutableLiveData<Any>,
    val dialog: LoadingDialogFragment,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Any other code returns at once and leaves the dialog and isLoading untouched.
        if (code != -1) return
        scope.launch(Dispatchers.IO) {
            try {
                val response = GoldBalanceHelper.getRetrofitService().fetchProfile()
                // This is a child of the same lifecycle scope, so it is dropped if the scope is
                // cancelled first.
                launch(Dispatchers.Main) {
                    // Only a 200 code reaches the LiveData; any other code is logged with its
                    // result and message.
                    if (response.code == 200) {
                        liveData.value = response
                    } else {
                        GoldBalanceHelper.analytics.log("history refused: " + response.result + " [" + response.message + "]")
                    }
                    dialog.dismissAllowingStateLoss()
                    GoldBalanceHelper.isLoading.set(false)
                }
            } catch (e: Exception) {
                GoldBalanceHelper.isLoading.set(false)
                launch(Dispatchers.Main) {
                    GoldBalanceHelper.analytics.log("history failed: " + e.message)
                    ToastUtil.show(R.string.loq)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
