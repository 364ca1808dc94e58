/*
 * When the animation ends, creates a Measurement with random values, posts it to the home view
 * model's LiveData and saves it as JSON in the preference store under the model's measurement key.
 * Start, cancel and repeat are ignored.
 */
package app.chat.home

import android.animation.Animator
import app.cache.livedata.PreferenceStore
import app.data.snapshot.HomeViewModel
import app.data.snapshot.Measurement
import com.google.gson.Gson
import com.mc.cpyr.chat.ui.PopularityFragment
import kotlin.random.Random

class PopularityAnimatorListener(val fragment: PopularityFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        val model = fragment.baseViewModel as HomeViewModel
        // nextInt's upper bound is exclusive, so 500..699 plus 200 gives 700..899. The double lies
        // in [82.0, 96.99).
        val measurement = Measurement(
            true,
            Random.nextInt(500, 700) + 200,
            System.currentTimeMillis(),
            Random.nextDouble(82.0, 96.99)
        )
        model.measurementData.postValue(measurement)
        // Persist the new measurement as JSON under the view model's key.
        val store = PreferenceStore.instance
        val key = model.measurementKey
        val json = Gson().toJson(measurement)
        store.putString(key, json)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
