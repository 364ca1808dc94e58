/*
 * Runnable that shows a BaseDialogFragment for a result and passes each emitted Int to the
 * callback, such as -2 from the dialogs' dismiss paths.
 */
package app.ad.dialog2

import android.annotation.SuppressLint
import app.base.dialog.BaseDialogFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.fragment.app.FragmentManager as NewsPresenter

class AdLauncherTask(
    private val fragment: BaseDialogFragment,
    private val presenter: NewsPresenter,
    private val name: String,
    private val callback: (Int) -> Unit
) : Runnable {

    @SuppressLint("CheckResult")
    override fun run() {
        // The subscription is not kept, so nothing here can cancel it.
        fragment.showForResult(presenter, name).subscribeBy(onNext = { callback(it) })
    }

}
