package app.overlay.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A looping Lottie animation laid over a page: [addOverlay] puts it in [parent] centred on an anchor view
 * (moved by the given offsets, [size] px square); [removeFromParent] takes a shown one away.
 */
class LottieOverlay(private val imageFolder: String, private val animationName: String) {

    fun addOverlay(parent: ViewGroup, anchor: View, offsetX: Int, offsetY: Int, size: Int): View {
        val parentLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        anchor.getLocationInWindow(anchorLocation)
        val view = LottieAnimationView(parent.context)
        view.setImageAssetsFolder(imageFolder)
        view.setAnimation(animationName)
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
        view.x = (anchorLocation[0] - parentLocation[0] + (anchor.width - size) / 2 + offsetX).toFloat()
        view.y = (anchorLocation[1] - parentLocation[1] + (anchor.height - size) / 2 + offsetY).toFloat()
        parent.addView(view, ViewGroup.LayoutParams(size, size))
        return view
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
