/*
 * Requests the "step1" config, then shows the watch-video dialog on a 200 response and an error
 * toast otherwise. invoke returns false as soon as the observer is registered, and the outcome
 * arrives later through the LiveData.
 */
package app.mine.action

import app.util.ToastUtil
import com.cc.bb.module_mine.view.fragment.MineFragment
import androidx.lifecycle.Observer

class MineStep1Coroutine(val fragment: MineFragment) : ConfigResponse() {
    override suspend fun invoke(): Boolean {
        MineFragment.getViewModel(fragment).fetchConfig("step1")
            .observe(fragment, Observer { response ->
                if (response != null && response.code == 200) {
                    MineFragment.showWatchVideoDialog(fragment)
                } else {
                    // A null response also lands here and uses the fallback text.
                    val message = response?.message ?: "网络请求失败"
                    ToastUtil.showError(message)
                }
            })
        return false
    }
}
