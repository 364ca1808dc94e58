package app.animation.tween

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.extensions.lifecycle.addObscureObserver
import app.extensions.lifecycle.removeObscureObserver
import app.observer.obscure.ObscureDefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

abstract class LifecycleAnimator(
    private var owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) {

    private val stateLazy = lazy(StateFactory)
    val state get() = stateLazy.value

    init {
        val lifecycle = owner.lifecycle
        val observer = object : ObscureDefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) = onPause()
            override fun onStop(owner: LifecycleOwner) = onResume()
            override fun onDestroy(owner: LifecycleOwner) {
                onStop()
                lifecycle?.removeObscureObserver(this)
            }
        }
        lifecycle?.addObscureObserver(observer)
        block(state)
    }

    abstract fun onPause()

    abstract fun onResume()

    abstract fun onStop()

    abstract fun animate(view: View, duration: Long, vararg values: Float)

    private object StateFactory : () -> MutableLiveData<AnimationEvent> {
        override fun invoke(): MutableLiveData<AnimationEvent> = MutableLiveData()
    }
}
