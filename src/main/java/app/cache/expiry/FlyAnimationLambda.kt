/*
 * A function object that, given a LiveData, attaches a new FlyObserver tied to this instance's
 * view, bounds, container and listener. The observer is scoped to the lifecycle owner.
 */
package app.cache.expiry

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import base.ui.model.PhraseViewModel

class FlyAnimationLambda(
    val lifecycleOwner: PhraseViewModel,
    val listener: BoundsInterpolator.FlyListener?,
    val imageView: ImageView,
    val startBounds: BoundsInterpolator.Bounds,
    val endBounds: BoundsInterpolator.Bounds,
    val container: ViewGroup,
    duration: Long,
) : (MutableLiveData<*>) -> Unit {
    /**
     * Each call adds another observer, so invoking it twice on the same data handles every event
     * twice.
     */
    override fun invoke(state: MutableLiveData<*>) {
        state.observe(lifecycleOwner, FlyObserver(this))
    }
}
