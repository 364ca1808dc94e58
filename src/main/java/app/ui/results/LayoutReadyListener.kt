/*
 * One-shot layout listener that removes itself on its first call and, if the fragment is still
 * visible, adds the finger animation over the action button and stores the view it gets back.
 */
package app.ui.results

import android.view.View

class LayoutReadyListener(val fragment: ResultFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        if (this.fragment.isVisible) {
            val tmp = this.fragment.fingerHelperLazy.value.addLottieAnimation(
                this.fragment.binding.fingerLayout,
                this.fragment.binding.actionButton,
                size = 130.0F
            )
            this.fragment.fingerView = tmp
        }
    }
}
