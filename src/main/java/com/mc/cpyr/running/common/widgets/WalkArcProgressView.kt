/*
 * Draws an arc gauge: a background arc and, over it, a progress arc whose sweep is the set
 * percentage of the background sweep. Angles, colors, stroke ratio and gradient use come from XML
 * attributes read once. onMeasure forces a square, onSizeChanged rebuilds the gradient, and draw
 * derives stroke width and arc bounds from the width. setPercentage stores the value and
 * invalidates to repaint.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.xandroidmw.zxctsoptic.R
import app.running.common.core.ui.Styleable

class WalkArcProgressView(context: Context, attrs: AttributeSet?):
    View(context, attrs, 0) {

    /**
     * 半径与圆弧线宽的默认比例 8比1
     */
    private val defaultStrokeRatio = 8

    /**
     * 圆弧旋转起始角度
     */
    private var startAngle = 150f

    /**
     * 圆弧扫过的角度
     */
    private var sweepAngle = 240f

    /**
     * 圆弧的背景色
     */
    private var arcColor: Int = 0

    /**
     * 圆弧的进度条进度颜色(非渐变颜色)
     */
    private var progressColor: Int = 0

    /**
     * 半径与圆弧线宽的比率
     */
    private var strokeRatio: Int = 0

    /**
     * 是否设置渐变色
     */
    private var useGradient: Boolean = false

    /**
     * 渐变起始颜色
     */
    private var gradientStartColor: Int = 0

    /**
     * 渐变结束颜色
     */
    private var gradientEndColor: Int = 0

    /**
     * 实际占比百分比 0 ~ 100
     */
    private var percentage = 0f

    /**
     * 画笔
     */
    private var paint: Paint? = null

    /**
     * 渐变填充颜色
     */
    private var gradient: LinearGradient? = null

    private var arcRect: RectF?=null

    init {
        val ta = context.obtainStyledAttributes(attrs, Styleable.WalkArcProgressView)
        // With the defaults the arc starts at 150 degrees and sweeps 240, ending at 30 degrees and
        // leaving a 120 degree gap centred at the bottom.
        startAngle = ta.getFloat(6, 150f)
        sweepAngle = ta.getFloat(1, 240f)
        arcColor = ta.getColor(0, ContextCompat.getColor(context, R.color.sti))
        progressColor = ta.getColor(4, ContextCompat.getColor(context, com.qq.e.R.color.white))
        strokeRatio = ta.getInt(5,defaultStrokeRatio)
        useGradient = ta.getBoolean(3,false)
        gradientStartColor = ta.getColor(7, ContextCompat.getColor(context, com.qq.e.R.color.white))
        gradientEndColor = ta.getColor(2, ContextCompat.getColor(context, com.qq.e.R.color.white))
        ta.recycle()

        // 初始化画笔
        paint = Paint().apply {
            style = Paint.Style.STROKE
        }
        paint?.strokeCap= Paint.Cap.ROUND
        paint?.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint?.let {
            // 默认占比1/strokeRatio
            val strokeWidth = (width/2)/strokeRatio
            // Cleared because the previous draw may have left the gradient shader on the shared
            // paint, which would override arcColor.
            paint?.shader = null
            paint?.strokeWidth = strokeWidth.toFloat()
            paint?.color = arcColor
            val left: Float = width / 2f
            val top: Float = height / 2f

            // Built on the first draw and reused after. With width 400 and stroke 25 it spans 12
            // to 388 on both axes, so the stroke's outer edge stays inside the view.
            if (arcRect == null){
                // 左上角x和y值 和右下角x和y值
                arcRect = RectF(
                    (strokeWidth/2).toFloat(),
                    (strokeWidth/2).toFloat(),
                    (width/2*2 - strokeWidth/2).toFloat(),
                    (width/2*2 - strokeWidth/2).toFloat()
                )
            }

            canvas?.drawArc(arcRect!!,startAngle,sweepAngle, false,paint!!)
            if (useGradient)
                paint?.shader = gradient
            else
                paint?.color = progressColor

            // sweepAngle / 100f * percentage 事实占比对应的角度占比
            canvas?.drawArc(arcRect!!,startAngle,sweepAngle/100f *percentage,false,paint!!)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height follows the measured width so the square arc rectangle, which uses width for both
        // axes, fits.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A vertical gradient from the start color at the top to the end color at the bottom;
        // MIRROR repeats it reflected outside that span.
        gradient = LinearGradient(
            width.toFloat(),
            0f,
            width.toFloat(),
            height.toFloat(),
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.MIRROR)
    }

    /**
     * 设置当前百分比占比
     */
    @Keep
    fun setPercentage(percentage: Float) {
        // Not clamped: 50 sweeps 120 degrees with the default 240, while 150 would sweep the full
        // 360.
        this.percentage = percentage
        invalidate()
    }
}
