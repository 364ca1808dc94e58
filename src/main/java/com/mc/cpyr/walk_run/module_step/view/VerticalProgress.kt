package com.mc.cpyr.walk_run.module_step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A bar of one day's steps, filled from the bottom to [progress] percent (at most [mOldProgress]) in the colour
 * resource [mProgressColor]; StepAdapter sets both and redraws it.
 */
class VerticalProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var mProgressColor: Int = android.R.color.white

    var mOldProgress: Int = 100

    var progress: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bar = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val filled = height * progress.coerceIn(0, mOldProgress) / 100f
        bar.set(0f, height - filled, width.toFloat(), height.toFloat())
        paint.color = ContextCompat.getColor(context, mProgressColor)
        canvas.drawRoundRect(bar, width / 2f, width / 2f, paint)
    }
}
