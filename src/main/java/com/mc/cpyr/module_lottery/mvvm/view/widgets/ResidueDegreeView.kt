/*
 * Compound widget showing an automatic-draw remaining count beside an on/off switch. Init inflates
 * the layout, reads the starting count (default 50) and switch state (default true) from XML
 * attributes, binds the two child views, then applies both values through the public setters. The
 * setters keep each field and its view in step, and switch changes go to whatever listener the
 * caller registers.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.core.R as CoreR
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 自动抽剩余次数
 *
 */
class ResidueDegreeView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet, 0) {
    private var autoNum = 50
    private var autoLottery = true
    lateinit var autoSwitch : SwitchCompat
    lateinit var numberText: AppCompatTextView
    init {
        val view = inflate(context, R.layout.f1t, this)
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoreR.styleable.ResidueDegreeView)
        // Attributes are read by index 0 and 1 of the styleable array, and the defaults apply when
        // the XML omits them.
        autoNum = obtainStyledAttributes.getInt(0, 50)
        autoLottery = obtainStyledAttributes.getBoolean(1, true)
        obtainStyledAttributes.recycle()

        // The views must be bound before the setters run below, because both setters touch these
        // lateinit fields.
        autoSwitch = view.findViewById(R.id.ug4)!!
        numberText = view.findViewById(R.id.b3o)!!
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(autoLottery : Boolean){
        this.autoLottery = autoLottery
        autoSwitch.isChecked = autoLottery
    }

    fun setAutoNum(autoNum : Int){
        this.autoNum = autoNum
        // A negative count is stored but leaves the label unchanged. For example, setAutoNum(-1)
        // keeps the previous text, while setAutoNum(7) shows the decoded prefix followed by 7.
        if (autoNum >= 0) numberText.text = StringDecoder.decode(byteArrayOf(), 38) + autoNum
    }

    fun setSwitchListener(switchListener: CompoundButton.OnCheckedChangeListener) {
        autoSwitch.setOnCheckedChangeListener(switchListener)
    }
}
