/*
 * Runs an ObjectAnimator on one float property of a view and turns its callbacks into
 * AnimationEvent values posted to the state inherited from LifecycleAnimator. Each call to start
 * builds a new animator and attaches the one shared listener. resume, pause and cancel act on
 * whichever animator is current. Each callback posts an event only while the animator field is
 * set, and posts null otherwise.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.crypto.base64.Base64Decryptor

class ObjectAnimatorTween(
    host: LifecycleOwner,
    listener: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(
    host = host,
    listener = listener
) {

    private var animator: ObjectAnimator? = null

    /**
     * One listener object serves every animator this tween builds, and its callbacks read the
     * current animator field, not the animation argument, to decide between an event and null.
     */
    private var animatorListener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            state.setValue(
                if (animator != null) {
                    AnimationEvent.StartEvent(
                        animator = animation
                    )
                } else {
                    null
                }
            )
        }

        override fun onAnimationEnd(animation: Animator) {
            // Detaching here means no further callbacks from this animator reach the state once it
            // has ended.
            animator?.removeListener(this)
            state.setValue(
                if (animator != null) {
                    AnimationEvent.EndEvent(
                        animator = animation
                    )
                } else {
                    null
                }
            )
        }

        override fun onAnimationRepeat(animation: Animator) {
            state.setValue(
                if (animator != null) {
                    AnimationEvent.RepeatEvent()
                } else {
                    null
                }
            )
        }

        override fun onAnimationCancel(animation: Animator) {
            state.setValue(
                if (animator != null) {
                    AnimationEvent.CancelEvent()
                } else {
                    null
                }
            )
        }
    }

    override fun start(rootView: View, duration: Long, vararg values: Float) {
        // The property name comes from Base64Decryptor.decrypt and is not visible here. The values
        // are keyframes: for example, 0f, 1f animates that property from 0 to 1 over duration
        // milliseconds.
        animator = ObjectAnimator.ofFloat(
            rootView,
            Base64Decryptor.decrypt(byteArrayOf(), 158),
            *values
        )
        animator?.addListener(animatorListener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    /**
     * Cancelling a started animator fires its cancel and end callbacks while the field is still
     * set, so observers get CancelEvent and then EndEvent before the field and listener are
     * cleared.
     */
    override fun cancel() {
        animator?.cancel()
        animatorListener = null
        animator = null
    }

}
