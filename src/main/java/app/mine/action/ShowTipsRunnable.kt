/*
 * Turns a withdraw response into UI. Code 200 opens TipsDialog with true and 500 opens it with
 * false, both under the same tag. Any other code shows the response message as an error toast.
 */
package app.mine.action

import app.util.ToastUtil
import app.ads.model.WithdrawResponse

class ShowTipsRunnable(
    val owner: WithdrawResultObserver,
    val response: WithdrawResponse
) : Runnable {
    override fun run() {
        when (response.code) {
            200 -> {
                TipsDialog.newInstance(true).show(owner.fragment.childFragmentManager, "TipsDialog")
            }

            500 -> {
                TipsDialog.newInstance(false).show(owner.fragment.childFragmentManager, "TipsDialog")
            }

            else -> {
                ToastUtil.showError(response.message)
            }
        }
    }
}
