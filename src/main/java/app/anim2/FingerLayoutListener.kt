/*
 * Waits for a view's first layout pass, then, if the fragment is still visible, adds a finger
 * Lottie animation to the fragment's binding layout and keeps the result as the fragment's
 * animView.
 */
package app.anim2

import android.view.View
import app.common.util.dpToPx

/**
 * レイアウト変更を検出するためのリスナー。
 *
 * フィンガーLottieのセットアップを処理するために使用されます。
 *
 * @param fragment アニメーションを管理するAnimFragmentインスタンス。
 */
class FingerLayoutListener(val fragment : AnimFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view : View,
        p1 : Int,
        p2 : Int,
        p3 : Int,
        p4 : Int,
        p5 : Int,
        p6 : Int,
        p7 : Int,
        p8 : Int
    ) {
        // Unregistering first makes this run only once, not again on later relayouts.
        view.removeOnLayoutChangeListener(this)

        if (fragment.isVisible) {
            with(fragment) {
                fingerHelper.value.addLottieAnimation(
                    binding.layout,
                    binding.lottieView,
                    requireActivity().dpToPx(-10),
                    requireActivity().dpToPx(150),
                    130.0f
                ).also { anim ->
                    animView = anim
                }
            }
        }
    }
}
