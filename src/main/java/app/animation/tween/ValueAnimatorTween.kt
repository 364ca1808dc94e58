/*
 * Drives a ValueAnimator over float keyframes without binding it to a view. It posts each frame's
 * value as an UpdateEvent label, plus start and end events, to the inherited state. start and
 * startWithInterpolator each build a fresh animator and call addListeners before starting it.
 * resume, pause and cancel act on the current animator.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.award.model.impl.GaugeController

class ValueAnimatorTween(
    host: LifecycleOwner,
    listener: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(
    host = host,
    listener = listener
) {

    private var animator: ValueAnimator? = null

    override fun start(rootView: View, duration: Long, vararg values: Float) {
        // No interpolator is set here, so the platform default for ValueAnimator applies.
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = duration
        addListeners()
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    override fun cancel() {
        animator?.cancel()
        // Clearing the field makes later update callbacks post null, while the start and end
        // callbacks are unguarded and still post their events.
        animator = null
    }

    private fun addListeners() {
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because every animator here is built with ofFloat.
                val value = animation.animatedValue as Float
                val event = if (animator != null) {
                    AnimationEvent.UpdateEvent(
                        label = GaugeController.getInstance().format(value)
                    )
                } else {
                    null
                }
                state.setValue(event)
            }
        })
        animator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                state.setValue(
                    AnimationEvent.StartEvent(
                        animator = animation
                    )
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                state.setValue(
                    AnimationEvent.EndEvent(
                        animator = animation
                    )
                )
            }

            // Cancel and repeat post nothing, so observers of this tween never receive CancelEvent
            // or RepeatEvent.
            override fun onAnimationCancel(animation: Animator) {
                // No Action
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No Action
            }

        })
    }

    fun startWithInterpolator(
        delay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg values: Float
    ) {
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = duration
        animator?.interpolator = interpolator
        // For example, startWithInterpolator(200, 1000, LinearInterpolator(), 0f, 100f) waits 200
        // ms, and 700 ms after start the update listener formats 50f.
        animator?.startDelay = delay
        addListeners()
        animator?.start()
    }

}
