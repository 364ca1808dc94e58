/*
 * Plays two ObjectAnimators on one view with the same values, together in an AnimatorSet, both
 * repeating forever with a decelerating interpolator. The set's lifecycle callbacks are forwarded
 * as AnimationEvent models through events(). onStart builds the set, and until it runs, pause,
 * resume and cancel do nothing. onCancel cancels the set and drops it.
 */
package app.lottie.overlay.animator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import support.data.ObservableData
import strings.crypt.StringDecryptor
import app.strings.lookup.codes.decoder.StringDecoder

class LoopingAnimator(scope: StringDecryptor, block: (ObservableData<AnimationEvent>) -> Unit) : BaseViewAnimator(scope, block) {

    private var animatorSet: AnimatorSet? = null
    /**
     * Each callback emits null instead of an event when no set is held.
     */
    private var animatorListener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            events().emitModel(if (animatorSet != null) AnimationEvent.Repeat() else null)
        }

        override fun onAnimationEnd(animation: Animator) {
            events().emitModel(if (animatorSet != null) AnimationEvent.End(animation) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            events().emitModel(if (animatorSet != null) AnimationEvent.Cancel() else null)
        }

        override fun onAnimationStart(animation: Animator) {
            events().emitModel(if (animatorSet != null) AnimationEvent.Start(animation) else null)
        }
    }

    /**
     * The safe call makes resume a no-op before onStart and after onCancel.
     */
    override fun onResume() {
        animatorSet?.resume()
    }

    override fun onPause() {
        animatorSet?.pause()
    }

    override fun onStart(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 89), *values)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 116), *values)
        animatorSet?.addListener(animatorListener)
        // A duration set on the AnimatorSet applies to every child animator.
        animatorSet?.duration = duration
        // With infinite repeats on both children, the set never finishes on its own and only ends
        // through cancel.
        firstAnimator?.repeatCount = ValueAnimator.INFINITE
        firstAnimator?.repeatMode = ValueAnimator.RESTART
        secondAnimator?.repeatCount = ValueAnimator.INFINITE
        secondAnimator?.repeatMode = ValueAnimator.RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun onCancel() {
        animatorSet?.cancel()
        // Clearing the set turns later pause and resume into no-ops.
        this.animatorSet = null
    }

}
