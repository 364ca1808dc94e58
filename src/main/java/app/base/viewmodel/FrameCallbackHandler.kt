/*
 * On a Choreographer frame callback, makes the owner fragment the lifecycle owner of its binding.
 */
package app.base.viewmodel

import android.view.Choreographer

class FrameCallbackHandler(
    private val owner: BaseBindingFragment<*>
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        owner.requireBinding().setLifecycleOwner(owner)
    }
}
