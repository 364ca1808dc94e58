/*
 * Suspends a queue task until the intro guide dialog reports a result. It shows the dialog in the
 * component's child fragment manager and hands a continuation wrapper to IntroGuideCallback, which
 * resumes the coroutine.
 */
package app.reward.dialog2

import app.ad.dialog.AdDialogFragment
import app.ad.queue.QueueContinuation
import app.ad.queue.QueueTask
import app.common.ext.showAd
import app.guide.dialog.IntroGuideDialog
import com.cc.bb.base.b.VestComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IntroGuideShower(
    @JvmField val component: VestComponent,
    index: Int
) : QueueTask() {

    /**
     * The coroutine stays suspended until the dialog's ad callback fires, so the queue waits on
     * the dialog, and the result is always true.
     */
    override suspend fun showIntroGuide(): Boolean =
        suspendCoroutine { cont ->
            val continuation = QueueContinuation(cont)
            val adFragment: AdDialogFragment<Int> = IntroGuideDialog()
            adFragment.show(
                component.getFragment().childFragmentManager,
                "IntroGuideDialog"
            ).showAd(
                callback = IntroGuideCallback(continuation)
            )
        }

    // Resumes the waiting coroutine once the dialog emits a result.
    class IntroGuideCallback(private val cont: Continuation<Boolean>) : (Int) -> Unit {
        /**
         * The emitted Int is ignored, so any value resumes the coroutine with true.
         */
        override fun invoke(value: Int) {
            cont.resume(true)
        }
    }

}
