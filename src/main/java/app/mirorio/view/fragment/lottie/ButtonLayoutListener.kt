package app.mirorio.view.fragment.lottie

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import oO0Ooo.o0oo0000.o0oo0000.o0OOO000.oooo0O0

class ButtonLayoutListener(val fragment: MirorioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
        view.removeOnLayoutChangeListener(this)
        val center = (fragment.requireBinding().detailBinding.actionButton.width / 2) - oooo0O0.oOOOoOO0(fragment.requireActivity(), 40)
        val horizontal = oooo0O0.oOOOoOO0(fragment.requireActivity(), 10)
        val lottieOverlay = fragment.scratchState.value
        val root = fragment.requireBinding().detailBinding.contentLayout
        val target = fragment.requireBinding().detailBinding.actionButton
        lottieOverlay.show(root, target, center, horizontal)
    }
}
