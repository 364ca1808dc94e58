/*
 * Runs the award step on the fragment side by resetting the popup view model's progress.
 */
package app.mirorio.view.fragment.lottie

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** 将奖励类型交给视图模型处理 */
class ShowAwardRunnable(val handler: AdStatusHandler) : Runnable {
    override fun run() {
        val owner = handler.owner
        val fragment = owner.fragment
        MirorioFragment.initialOffset
        // The award type comes from the handler that posted this runnable.
        fragment.getPopupViewModel().resetProgress(handler.awardType)
    }
}
