/*
 * Supplies a popup style that inflates a guide chart layout and returns fixed alpha, background
 * colour, width and height values, registering itself with the given owner's lifecycle when
 * constructed.
 */
package com.mc.cpyr.chat.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.xandroidmw.zxctsoptic.R
import popup.model.PopupStyle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

class ChartComponent(
    var lifecycleOwner: LifecycleOwner
) : PopupStyle, LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @SuppressLint("InflateParams")
    override fun createView(layoutInflater: LayoutInflater): View {
        // Inflated with no parent, so the root's layout attributes are not applied and attaching
        // the view is left to the caller.
        return layoutInflater.inflate(R.layout.layout_guide_chart, null, false)
    }

    override fun getAlpha(): Int = -80
    override fun getBackgroundColor(): Int = 48

    override fun getWidth(): Int = 4

    override fun getHeight(): Int = 0
}
