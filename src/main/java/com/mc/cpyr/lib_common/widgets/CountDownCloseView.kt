/*
 * Shows a close control that starts disabled and begins a countdown as soon as it is constructed.
 * The duration attribute, in seconds with default 3, feeds CloseCountdownTimer. That timer
 * receives this view and can reach its private logger through logOf.
 */
package com.mc.cpyr.lib_common.widgets

import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import core.module.common.ui.StyleableAttrs
import app.reward.widget.CloseCountdownTimer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.xandroidmw.zxctsoptic.R

class CountDownCloseView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val countDownText: AppCompatTextView
    private val closeIcon: AppCompatImageView
    var timer: CountDownTimer? = null
    private val duration: Int
    /**
     * Looked up anew on each access rather than stored.
     */
    private val log: ErrorTracker.Logger
        get() = ErrorTracker.getLogger(Base64Decryptor.decrypt(byteArrayOf(), 66))

    companion object {
        // Lets the countdown timer reach this view's logger.
        @JvmStatic
        fun logOf(view: CountDownCloseView): ErrorTracker.Logger {
            return view.log
        }
    }

    /**
     * Stops the countdown and drops it; a second call does nothing, since timer is then null.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    init {
        val view = View.inflate(context, R.layout.iwz, this)
        countDownText = view.findViewById(R.id.g7c)
        closeIcon = view.findViewById(R.id.hqc)
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.CountDownCloseView)
        duration = ta.getInteger(0, 3)
        ta.recycle()
        this.isEnabled = false
        // A duration of 3 gives a 3000 ms countdown ticking every 1000 ms.
        timer = CloseCountdownTimer(this, duration * 1000L, 1000L)
        timer?.start()
    }
}
