/*
 * Shows a Lottie animation as an overlay centred on a target view inside a parent layout. show
 * reads both views' window positions, builds the animation view from the configured asset folder
 * and file, and positions it from those positions. It then adds the view to the parent and returns
 * it, so the caller can remove it later.
 */
package app.lottie.overlay

import android.view.View
import android.view.ViewGroup
import com.common.text.codec.bytes.ByteDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieOverlay(
    var imageFolder: String = ByteDecoder.decode(byteArrayOf(), 9),
    var animationFile: String = ByteDecoder.decode(byteArrayOf(), 114),
    var loop: Boolean = true,
) {

    fun show(
        parent: ViewGroup, /*父布局*/
        view: View, /*显示位置所依赖的view，动画会在此view的正中间显示*/
        leftMargin: Int = 0, /*距离view中心的左边距*/
        topMargin: Int = 0, /*距离view中心的上边距*/
        sizeDP: Float = 60f, /*动画显示尺寸dp*/
    ): View {
        val parentLocation = intArrayOf(0, 0)
        val targetLocation = intArrayOf(0, 0)
        parent.getLocationInWindow(parentLocation)
        view.getLocationInWindow(targetLocation)
        return LottieAnimationView(parent.context).run animationView@{
            setImageAssetsFolder(imageFolder)
            setAnimation(animationFile)
            // When loop is false, the view keeps its default repeat count.
            if (loop) {
                repeatCount = LottieDrawable.INFINITE
            }
            o0o00O0O()
            val widthPX = sizeDP.dpToPx.toInt()
            val heightPX = sizeDP.dpToPx.toInt()
            // Window coordinates minus the parent's give a position relative to the parent; for
            // example, target x 300, parent x 100, view width 200 and 120px size give
            // 300-100+(200-120)/2 = 240.
            x = targetLocation[0].toFloat() - parentLocation[0] + (view.width - widthPX) / 2 + leftMargin
            y = targetLocation[1].toFloat() - parentLocation[1] + (view.height - heightPX) / 2 + topMargin
            parent.addView(this, ViewGroup.LayoutParams(widthPX, heightPX))
            return@animationView this
        }
    }
}
