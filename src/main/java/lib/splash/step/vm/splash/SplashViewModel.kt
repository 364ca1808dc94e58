/*
 * Drives the splash progress with a linear ValueAnimator, publishing each frame's value from 0 to
 * 100 as LiveData. The animator is cancelled when the screen model is cleared.
 */
package lib.splash.step.vm.splash

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The splash screen's progress, 0 to 100, run over a given time. */
class SplashViewModel : ViewModel() {

    private val progressData = MutableLiveData<Float>()

    val progress: LiveData<Float>
        get() = progressData

    private var animator: ValueAnimator? = null

    /** Runs the progress from 0 to 100 in [durationMillis] (at once when 0). */
    fun startProgress(durationMillis: Long) {
        // Stops an earlier run so that two animators never write the same progress.
        animator?.cancel()
        // A duration of 0 or less, for example 0, sets 100 at once and starts no animator.
        if (durationMillis <= 0L) {
            progressData.value = 100f
            return
        }
        animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            // setValue needs the main thread, so startProgress has to be called there, since the
            // animator calls back on the thread that started it.
            addUpdateListener { progressData.value = it.animatedValue as Float }
            start()
        }
    }

    override fun onCleared() {
        animator?.cancel()
        animator = null
    }
}
