/*
 * Once the first layout pass is done, places the fragment's scratch overlay against the action
 * button inside the content layout.
 */
package app.mirorio.view.fragment.lottie

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ButtonLayoutListener(val fragment: MirorioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
        // Removing itself first makes the placement run only once.
        view.removeOnLayoutChangeListener(this)
        // This is half the button width less 40 dp in pixels; if 40 dp gives 80 px, a 300-px
        // button gives 70.
        val center = (fragment.requireBinding().detailBinding.actionButton.width / 2) - popup.util.DensityUtils.dpToPx(fragment.requireActivity(), 40f)
        val horizontal = popup.util.DensityUtils.dpToPx(fragment.requireActivity(), 10f)
        val lottieOverlay = fragment.scratchState.value
        val root = fragment.requireBinding().detailBinding.contentLayout
        val target = fragment.requireBinding().detailBinding.actionButton
        lottieOverlay.show(root, target, center, horizontal)
    }
}
