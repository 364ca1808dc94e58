/*
 * Ties an animation's pause, resume and cancel to a LifecycleOwner's pause, resume and destroy
 * callbacks, and passes one LiveData of AnimationEvent values to the constructor's listener.
 * Subclasses supply the animation itself through the four abstract methods.
 */
package app.animation.tween

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

abstract class LifecycleAnimator(
    private var host: LifecycleOwner,
    listener: (MutableLiveData<AnimationEvent>) -> Unit
) {

    /**
     * Built on first read; the init block's listener call forces that, so state exists by the end
     * of construction.
     */
    private val stateLazy = lazy(StateFactory)
    val state get() = stateLazy.value

    init {
        val lifecycle = host.lifecycle
        val observer = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) = pause()
            override fun onResume(owner: LifecycleOwner) = resume()
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                // Removing itself on destroy stops further lifecycle callbacks once the animation
                // has been cancelled.
                lifecycle.removeObserver(this)
            }
        }
        lifecycle.addObserver(observer)
        // Runs during base construction, before any subclass property initializers have run.
        listener(state)
    }

    abstract fun pause()

    abstract fun resume()

    abstract fun cancel()

    abstract fun start(view: View, duration: Long, vararg values: Float)

    private object StateFactory : () -> MutableLiveData<AnimationEvent> {
        override fun invoke(): MutableLiveData<AnimationEvent> = MutableLiveData()
    }
}
