/*
 * Shows a gold balance with a title, both tinted with the color attribute. setGoldNum animates the
 * balance text from the gauge's current value to that value plus the amount. The animation is tied
 * to a LifecycleOwner tagged on this view or an ancestor. Afterwards the amount is added to the
 * shared GaugeController total.
 */
package com.mc.cpyr.lib_common.widgets

import app.log.ErrorTracker
import core.module.common.ui.StyleableAttrs
import app.animation.tween.LifecycleAnimator
import app.animation.tween.ValueAnimatorTween
import app.award.model.impl.GaugeController
import app.reward.widget.GoldBalanceBinder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.xandroidmw.zxctsoptic.R

import androidx.lifecycle.LifecycleOwner

import lib.common.util.coroutine.CoroutineBuilders

class MySelfGoldView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView
    var color: Int

    init {
        val view = View.inflate(context, R.layout.bo7, this)
        myselfTitle = view.findViewById(R.id.zp9)!!
        myselfGold = view.findViewById(R.id.djc)!!
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.MySelfGoldView)
        // Attribute index 0, default 0, is applied to both texts below.
        color = ta.getColor(0, 0)
        ta.recycle()
        CoroutineBuilders.applyTextColor(myselfTitle, color)
        CoroutineBuilders.applyTextColor(myselfGold, color)
    }

    private val log: ErrorTracker.Logger
        get() = ErrorTracker.getLogger(MySelfGoldView::class.java.simpleName)

    fun setGoldNum(value: Float) {
        val binder = this
        var lifecycle = binder.getTag(R.id.dr7) as LifecycleOwner?
        // Walk up the view tree until an ancestor carries the tagged owner.
        var liveParent: ViewParent? = binder.parent;
        // Stops at the first owner found or when the parent is no longer a View, such as the view
        // root.
        while (lifecycle == null && liveParent is View) {
            val liveView = liveParent as View
            lifecycle = liveView.getTag(R.id.dr7) as LifecycleOwner?;
            liveParent = liveView.parent
        }
        // Without an owner the text is not animated, yet the total below still grows.
        lifecycle?.let {
            val tween: LifecycleAnimator = ValueAnimatorTween(it, GoldBalanceBinder(it, binder, value))
            // Read before addValue so the tween starts at the old total: current 50 and value 10
            // animate 50 to 60, then the total becomes 60.
            val start = GaugeController.getInstance().getCurrentValue()
            tween.start(myselfGold, 1000L, start, start + value)
        }
        GaugeController.getInstance().addValue(value)
    }
}
