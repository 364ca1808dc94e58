package app.animation.tween

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.extensions.lifecycle.addObscureObserver
import app.extensions.lifecycle.removeObscureObserver
import app.observer.obscure.ObscureDefaultLifecycleObserver
import oO0O0O0.o000OOO.oOOOoOO0

abstract class LifecycleAnimator(
    private var owner: LifecycleOwner,
    block: (oOOOoOO0<AnimationEvent>) -> Unit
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

    private object StateFactory : () -> oOOOoOO0<AnimationEvent> {
        override fun invoke(): oOOOoOO0<AnimationEvent> = oOOOoOO0()
    }
}
