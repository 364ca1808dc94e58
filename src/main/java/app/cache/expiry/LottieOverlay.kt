/*
 * Builds a Lottie animation view, starts it playing and adds it to a root ViewGroup, placed
 * relative to a neighbor view inside that root. The returned view stays attached until the caller
 * removes it.
 */
package app.cache.expiry

import android.view.View
import android.view.ViewGroup
import app.crypto.base64.Base64Decryptor
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieOverlay(
    var imageFolder: String = Base64Decryptor.decrypt(byteArrayOf(), 202),
    var animationName: String = Base64Decryptor.decrypt(byteArrayOf(), 68),
    private var repeat: Boolean = true,
) {

    fun show(
        root: ViewGroup,
        neighborView: View,
        vertical: Int = 0, horizontal: Int = 0, pad: Float = 60f /*DP*/
    ): View {
        // Both positions are window coordinates, so subtracting the root's position below gives
        // the neighbor's offset inside the root.
        val rootLocationOnScreen = IntArray(2)
        val neighborViewLocationOnScreen = IntArray(2)
        root.getLocationInWindow(rootLocationOnScreen) //View左上角在窗口中所在位置
        neighborView.getLocationInWindow(neighborViewLocationOnScreen) //View左上角在窗口中所在位置


        val lotteryAnimationView = LottieAnimationView(root.context)
        lotteryAnimationView.setImageAssetsFolder(imageFolder)
        lotteryAnimationView.setAnimation(animationName)
        // Without repeat the animation plays once and then stays on its last frame.
        if (repeat) lotteryAnimationView.setRepeatCount(LottieDrawable.INFINITE)
        lotteryAnimationView.playAnimation()

        // DP to px
        val px = pad.dpToPx().toInt()
        // Width and height both come from pad, so the overlay is a square of pad dp.
        val h = pad.dpToPx().toInt();

        // The overlay's left edge starts at the neighbor's horizontal center, shifted by the
        // vertical argument.
        val x = neighborViewLocationOnScreen[0].toFloat() - rootLocationOnScreen[0] + neighborView.width / 2 + vertical
        // This centers the overlay vertically on the neighbor, shifted by horizontal; e.g.
        // neighbor height 300 and h 180 give (300 - 180) / 2 = 60px below the neighbor's top.
        val y = neighborViewLocationOnScreen[1].toFloat() - rootLocationOnScreen[1] + (neighborView.height - h) / 2 + horizontal
        lotteryAnimationView.x = x
        lotteryAnimationView.y = y

        val centerParams = ViewGroup.LayoutParams(px, h)
        root.addView(lotteryAnimationView, centerParams)
        return lotteryAnimationView
    }

}
