/*
 * A horizontal progress bar drawn as two round-capped lines on a canvas. The constructor reads the
 * colours, stroke width, gradient flag and maximum from XML attributes and builds one paint per
 * line. onMeasure caches the width. setCurrentProgress animates from 0 to the target over one
 * second, turning each animated value into a pixel position in progress and calling invalidate.
 * That makes onDraw repaint the filled line up to that position.
 */
package com.mc.cpyr.running.common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import lib.app.core.feature.common.Styleables
import app.wallet.ui.listeners.AnimatorCallbackListener
import app.wallet.ui.listeners.DefaultValueProvider
import app.wallet.ui.listeners.IntValueAnimatorListener
import app.crypto.base64.Base64Decryptor

/**
 * 线形自定义进度条效果
 *
 * **/
class ProgressBarView : View {
    private var  progressColor:Int = 0
    private  var trackColor = 0 // Color of the filled line when the gradient is off
    private  var strokeWidth = 0f // Stroke width of both lines
    private var gradientStartColor = 0 // Starting color of the gradient
    private var gradientEndColor = 0 // Ending color of the gradient
    private var gradientEnabled = false
    /**
     * Attribute default is 10000. It is the upper bound in setCurrentProgress and the divisor when
     * scaling values to pixels.
     */
    private var maxProgress = 0
    private val progressPaint: Paint
    private val trackPaint: Paint
    /**
     * Written only in onMeasure and 0 until the first measure pass, so progress computed before
     * layout comes out as 0.
     */
    private var width = 0
    /**
     * A pixel x-coordinate, not a count. For example, width 1000, max 10000 and value 2500 give
     * 1000 / 10000 * 2500 = 250.
     */
    private var progress = 0f
    /**
     * Rebuilt on every draw, so it always spans from x = 15 to the current progress position.
     */
    private var gradient: LinearGradient? = null
    constructor(context: Context, attrs: AttributeSet?  ):super(context,attrs,0){
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.ProgressBarView)
        progressColor     = typedArray.getColor(3,     ContextCompat.getColor(context, com.qq.e.R.color.white))
        trackColor        = typedArray.getColor(4,  ContextCompat.getColor(context, com.qq.e.R.color.white))
        strokeWidth       = typedArray.getDimension(5,   7f)
        gradientStartColor= typedArray.getColor(6,ContextCompat.getColor(context, com.qq.e.R.color.white))
        gradientEndColor  = typedArray.getColor(1,  ContextCompat.getColor(context, com.qq.e.R.color.white))
        gradientEnabled   = typedArray.getBoolean(0,                 false)
        maxProgress       = typedArray.getInt(2,   10000)
        typedArray.recycle()
        //获取到了自定义属性，设置进度条的相关属性

        //进度条初始化设置
        progressPaint = Paint().apply {
            color = progressColor
            strokeCap = Paint.Cap.ROUND
            style= Paint.Style.FILL
            // The label is needed because inside apply an unqualified strokeWidth would refer to
            // the Paint's own property.
            strokeWidth = this@ProgressBarView.strokeWidth
            isAntiAlias =  true
        }
        trackPaint = Paint().apply {
            color = trackColor
            strokeCap = Paint.Cap.ROUND
            style= Paint.Style.FILL
            strokeWidth = this@ProgressBarView.strokeWidth
            isAntiAlias =  true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let { canvas1 ->
            Log.d(Base64Decryptor.decrypt(byteArrayOf(),148), Base64Decryptor.decrypt(byteArrayOf(),69)+width)
            // Draw the background line across the measured width

            canvas1.drawLine(15f, 15f, (width - 15f), 15f, progressPaint)
        }
        // Draw progress line
            gradient =
                LinearGradient(15f, 15f, progress, 15f, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR)
                // With a shader set, the line's colour comes from the gradient instead of the
                // paint colour.
                if (gradientEnabled) trackPaint.shader = gradient
                else {
                    trackPaint.setColor(trackColor)
                }
                // The end is inset by 15 pixels, mirroring the 15-pixel start and the y = 15
                // baseline shared with the first line.
                canvas?.drawLine(15f, 15f, (progress-15f), 15f, trackPaint)
    }

    /**
     * 测量宽度
     *
     * */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // The size is taken straight from the parent's spec whatever the mode, and the width is
        // kept for progress scaling.
        val widthValues = MeasureSpec.getSize(widthMeasureSpec)
        val heightVales = MeasureSpec.getSize(heightMeasureSpec)
        this.width = widthValues
        setMeasuredDimension(widthValues, heightVales)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setCurrentProgress(currentProgress:Int){
        // Out-of-range values are ignored and leave the bar as it was; both 0 and maxProgress
        // itself are accepted.
        if (currentProgress > maxProgress || currentProgress < 0) return

        val onUpdate: (Int) -> Unit = { value ->
            progress = width / maxProgress.toFloat() * value
            invalidate()
        }
        val defaultValue = DefaultValueProvider.INSTANCE
        // Each call starts a fresh animation from 0, so the bar refills from the left every time
        // the progress is set.
        ValueAnimator.ofInt(0, currentProgress).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            // The same onUpdate lambda and default-value provider are handed to both the per-frame
            // listener and the lifecycle listener.
            addUpdateListener(IntValueAnimatorListener(onUpdate, defaultValue))
            addListener(AnimatorCallbackListener(onUpdate, defaultValue))
            start()
        }


    }
}
