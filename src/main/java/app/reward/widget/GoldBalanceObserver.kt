/*
 * Writes each update event's label into the binder's gold text; events that are not updates are
 * ignored, and values that are not an AnimationEvent fail the cast.
 */
package app.reward.widget

import app.animation.tween.AnimationEvent

import androidx.lifecycle.Observer

class GoldBalanceObserver<T>(val owner: GoldBalanceBinder) : Observer<T> {

    override fun onChanged(balance: T) {
        val event = balance as AnimationEvent
        if (event.isUpdate())
            owner.goldView.myselfGold.text = "${event.label}"
    }

}
