/*
 * Subscribes a gold balance view to a LiveData of animation events for as long as the given
 * lifecycle owner allows; the observer reaches goldView through this binder.
 */
package app.reward.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.mc.cpyr.lib_common.widgets.MySelfGoldView

import app.animation.tween.AnimationEvent

class GoldBalanceBinder(val lifecycleOwner: LifecycleOwner, val goldView: MySelfGoldView, circularCradius: Float) : (MutableLiveData<AnimationEvent>) -> Unit {

    override fun invoke(balance: MutableLiveData<AnimationEvent>) {
        balance.observe(lifecycleOwner, GoldBalanceObserver(this))
    }

}
