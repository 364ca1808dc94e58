package app.animation.tween

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import oO0O0O0.o000OOO.oO000O0o_2
import oO0O0O0.o000OOO.oOOOoOO0
import app.award.model.impl.GaugeController

class ValueAnimatorTween(
    host: oO000O0o_2,
    listener: (oOOOoOO0<AnimationEvent>) -> Unit
) : LifecycleAnimator(
    host = host,
    listener = listener
) {

    private var animator: ValueAnimator? = null

    override fun start(rootView: View, duration: Long, vararg values: Float) {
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
        animator = null
    }

    private fun addListeners() {
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                val event = if (animator != null) {
                    AnimationEvent.UpdateEvent(
                        label = GaugeController.getInstance().format(value)
                    )
                } else {
                    null
                }
                state.oOOo0Oo(event)
            }
        })
        animator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                state.oOOo0Oo(
                    AnimationEvent.StartEvent(
                        animator = animation
                    )
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                state.oOOo0Oo(
                    AnimationEvent.EndEvent(
                        animator = animation
                    )
                )
            }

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
        animator?.startDelay = delay
        addListeners()
        animator?.start()
    }

}
