/*
 * Once the view finishes its first layout, adds a Lottie finger animation pointing at the action
 * button, but only if the fragment is still visible.
 */
package app.popup.pre

import app.scenes.main.databinding.PreScreenBinding
import android.view.View

class LayoutChangeListener(
    val fragment: PopupScenesPreFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes the listener one-shot, so later layout passes add no second
        // animation.
        view.removeOnLayoutChangeListener(this)

        // Layout can finish after the fragment has been hidden or removed.
        if(fragment.isVisible) {
            val fingerHelper = fragment.fingerHelperLazy.value
            fragment.fingerView = fingerHelper.addLottieAnimation(
                attachedView = (fragment.root as PreScreenBinding).contentLayout,
                targetView = (fragment.root as PreScreenBinding).actionButton,
                targetY = 130f,
            )
        }

    }
}
