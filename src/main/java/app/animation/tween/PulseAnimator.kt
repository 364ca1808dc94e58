/*
 * Runs two endlessly restarting float animations on one view together in an AnimatorSet, and
 * reports the set's start, repeat, end and cancel callbacks as AnimationEvent values on the
 * inherited state LiveData. Each start call builds a fresh set. Pause and resume pass through to
 * it, and cancel stops it and drops both the set and the listener.
 */
package app.animation.tween

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import app.crypto.base64.Base64Decryptor
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder

internal class PulseAnimator(
    owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(owner, block) {

    /**
     * Each callback posts null instead of an event when animatorSet is null. During cancel(), the
     * set's own callbacks fire before animatorSet is cleared, so they still post events. setValue
     * must be called on the main thread.
     */
    private var animatorListener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            state.setValue(when (animatorSet) {
                null -> null
                else -> AnimationEvent.CancelEvent()
            })
        }

        override fun onAnimationRepeat(animation: Animator) {
            state.setValue(when (animatorSet) {
                null -> null
                else -> AnimationEvent.RepeatEvent()
            })
        }

        override fun onAnimationEnd(animation: Animator) {
            state.setValue(when (animatorSet) {
                null -> null
                else -> AnimationEvent.EndEvent(animation)
            })
        }

        override fun onAnimationStart(animation: Animator) {
            state.setValue(when (animatorSet) {
                null -> null
                else -> AnimationEvent.StartEvent(animation)
            })
        }
    }

    private var animatorSet: AnimatorSet? = null

    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        // Both animators share the same values, and their property names come from the decoder
        // calls.
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 230), *values)
        val secondAnimator = ObjectAnimator.ofFloat(view, Base64Decryptor.decrypt(byteArrayOf(), 127), *values)

        animatorSet?.addListener(animatorListener)
        // The set's duration replaces each child's own duration, so both children run for the
        // given length.
        animatorSet?.duration = duration

        // -1 is ValueAnimator.INFINITE, so each child restarts from its first value after every
        // cycle and the set never ends by itself.
        firstAnimator.repeatCount = -1
        firstAnimator.repeatMode = ObjectAnimator.RESTART

        secondAnimator.repeatCount = -1
        secondAnimator.repeatMode = ObjectAnimator.RESTART
        // Set on the AnimatorSet, the interpolator is applied to both child animators.
        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        //设置动画开始
        animatorSet?.start()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun cancel() {
        animatorSet?.cancel()
        animatorListener = null
        // With animatorSet cleared, later pause or resume calls do nothing until start runs again.
        animatorSet = null
    }
}
