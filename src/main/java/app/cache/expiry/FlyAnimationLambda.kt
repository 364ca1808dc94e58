package app.cache.expiry

import android.view.ViewGroup
import android.widget.ImageView
import base.state.MutableState
import base.ui.model.PhraseViewModel

class FlyAnimationLambda(
    val lifecycleOwner: PhraseViewModel,
    val listener: BoundsInterpolator.FlyListener?,
    val imageView: ImageView,
    val startBounds: BoundsInterpolator.Bounds,
    val endBounds: BoundsInterpolator.Bounds,
    val container: ViewGroup,
    duration: Long,
) : (MutableState<*>) -> Unit {
    override fun invoke(state: MutableState<*>) {
        state.observe(lifecycleOwner, FlyObserver(this))
    }
}
