/*
 * Holds one ValueAnimator for a lifecycle owner. It registers itself as an observer when it is
 * built, so the animator is cancelled when the owner is destroyed.
 */
package com.mc.cpyr.rgp.model.utils

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ValueAnimManager(private val owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val animator: Lazy<ValueAnimator> = lazy { ValueAnimator() }

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAnim() {
        // Calling getAnimator here creates the animator if it was never used, only to cancel it.
        getAnimator().cancel()
    }

    // A DefaultLifecycleObserver gets no annotated callbacks, so ON_DESTROY is forwarded here
    override fun onDestroy(owner: LifecycleOwner) {
        clearAnim()
    }

    fun getAnimator() = animator.value
}
