/*
 * Draws a horizontal rounded progress bar with a scaled image marker that follows the fill edge,
 * plus five text labels below it. onDraw first calls getDimension, which takes 20dp off the width
 * and turns progress/max into a pixel position. drawBars then paints the track, the fill up to
 * that position and the marker. Finally onDraw draws the labels at 0, 25, 50, 75 and 100 percent
 * of the reduced width. The constructor reads the fill color from styled attributes and builds the
 * text paint used for the labels.
 */
package com.mc.cpyr.running.step_reward.view.widget.progress;

import app.ui.core.evtatra.view.Styleables;
import app.ui.core.evtatra.view.widget.progress.base.BaseProgressBar;
import app.crypto.base64.Base64Decryptor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.xandroidmw.zxctsoptic.R;

/**
 * 浮动Iamge进度条
 */
public class FloatImageProgressBar extends BaseProgressBar {

    /**
     * 画笔
     */
    public Paint textPaint;

    /**
     * 进度条颜色
     */
    public int fillColor;

    /**
     * 清晰可见的图对应的宽 ，px ,这边使用的是dp -->px
     */
    public float iconSize = dp(15);

    /**
     * 进度条距离顶部的距离，这边使用的是dp -->px
     */
    public float barTop = dp(21);

    /**
     * Set to 8dp on every getDimension call; track and fill both use half of it as the corner
     * radius, which gives them round ends.
     */
    public float barHeight;

    /**
     * onDraw reads indices 0 through 4, so at least five entries must be assigned before the view
     * draws.
     */
    public String[] labels;


    public FloatImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.labels = new String[]{};

        // Index 0 is read as the fill color, 1 as the rect color and 2 as the triangle color, each
        // defaulting to red when unset.
        TypedArray arr = this.context.obtainStyledAttributes(attrs, Styleables.FloatImageProgressBar);

        this.fillColor = arr.getColor(0, Color.RED);

        int triangleColor = arr.getColor(2, Color.RED);
        int rectColor = arr.getColor(1, Color.RED);

        // A TypedArray must be recycled once its values are read.
        arr.recycle();

        if (null == textPaint) {
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            //实心
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.parseColor(Base64Decryptor.decodeBase64(new byte[]{}, 232)));
            // The label baseline in onDraw is derived from this paint's font metrics, so changing
            // the size moves the labels too.
            textPaint.setTextSize(dp(12));
        }


    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setTriangleColor(int triangleColor) {

    }

    public void setRectColor(int rectColor) {

    }


    /**
     * 获取图片
     */
    private Bitmap getOriginPicture() {

        // The target size is 15dp by 21dp, the same values as iconSize and barTop, so the marker
        // spans from the view's top down to the bar.
        int newWidth = (int) dp(15);
        int newHeight = (int) dp(21);


        // 加载原始图片
        Bitmap originImg = BitmapFactory.decodeResource(getResources(), R.drawable.c5e);
        int width = originImg.getWidth();
        int height = originImg.getHeight();


        Matrix matrix = new Matrix();

        //计算缩放的比例
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);


        // 得到新的图片
        return Bitmap.createBitmap(originImg, 0, 0, width, height,
                matrix, true);
    }


    @Override
    public void drawOverlay(Canvas canvas) {
    }

    /**
     * 绘制进度条
     */
    @Override
    public void drawBars(Canvas canvas) {
        //底部的线
        paint.setColor(rectColor);
        // The track spans the whole reduced width, starting barTop below the view's top.
        RectF backRect = new RectF(0, barTop, width, barTop + barHeight);
        canvas.drawRoundRect(backRect, barHeight / 2, barHeight / 2, paint);

        //填充色
        paint.setColor(fillColor);
        // The right edge is position, so progress 0 gives a zero-width fill.
        RectF barRect = new RectF(0, barTop, position, barTop + barHeight);
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, paint);

        //图标靠近两端时贴边绘制，否则跟随进度位置
        float mask = iconSize;
        // With width 300 and iconSize 15: position 10 draws at x 0; position 290 (300 minus 290 is
        // less than 15) draws at x 295; position 150 draws at x 146.25. The marker's top is always
        // at y 0.
        if (position < 0 + mask) {
            canvas.drawBitmap(getOriginPicture(), 0, 0, new Paint());
        } else if (width - position < mask) {
            canvas.drawBitmap(getOriginPicture(), width - iconSize / 3f, 0, new Paint());
        } else {
            canvas.drawBitmap(getOriginPicture(), position - iconSize / 4f, 0, new Paint());
        }

    }


    @Override
    public void getDimension() {
        super.getDimension();
        // The last label is right-aligned at width plus 15dp, which fits inside the 20dp taken off
        // here.
        width = width - dp(20);

        // Dividing by 1F forces float math; for example, progress 30, max 120 and width 300 give
        // position 75.
        this.position = (progress / 1F) / max * width;
        this.barHeight = dp(8);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Running this on each frame lets changes to size or progress show on the next draw.
        getDimension();

        //保存状态避免做的操作 影响其余绘制
        int saveCount = canvas.save();

        drawBars(canvas);

        //恢复状态
        canvas.restoreToCount(saveCount);


        //绘制tip
        for (int i = 0; i < 5; i++) {
            //矩阵保存下状态
            canvas.save();
            //字符串
            String str = labels[i];
            //字体度量
            Paint.FontMetrics textMetrics = textPaint.getFontMetrics();

            //距离顶部的距离 base line
            float baseLine = barTop + barHeight + dp(10)
                    + (textMetrics.bottom - textMetrics.top) / 2;


            //画文字
            switch (i) {
                case 0:
                    canvas.translate(0, 0);
                    canvas.drawText(str, 0, baseLine, textPaint);
                    break;
                case 1:
                    //移动到当前的位置
                    canvas.translate((float) ((this.width * 0.25)), 0);
                    // The canvas is moved to the quarter point, and the negative half-width
                    // centres the label on it.
                    canvas.drawText(str, -measureLabel(textPaint, str) / 2, baseLine, textPaint);
                    break;
                case 2:
                    canvas.translate((float) (this.width * 0.5), 0);
                    canvas.drawText(str, -measureLabel(textPaint, str) / 2, baseLine, textPaint);
                    break;
                case 3:
                    //移动到当前的位置
                    canvas.translate((float) (this.width * 0.75), 0);
                    canvas.drawText(str, -measureLabel(textPaint, str) / 2, baseLine, textPaint);
                    break;
                case 4: {
                    //移动到末尾的位置，字体需要右对齐，所以要加上它的偏移量
                    canvas.translate(this.width + dp(15), 0);
                    //因为这边是向右对齐了 所以需要减去字符串的长度 -measureLabel(textPaint, str)
                    canvas.drawText(str, -measureLabel(textPaint, str), baseLine, textPaint);
                }
                break;
                default:
                    canvas.drawText(str, -measureLabel(textPaint, str) / 2, baseLine, textPaint);
                    break;
            }

            //需要每个画笔都需要回复状态，因为绘制的区域不一样
            canvas.restore();

        }


    }

    /**
     * Null or empty text measures as 0, so the label offset becomes zero without calling
     * measureText.
     */
    public final float measureLabel(Paint textPaint, String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return textPaint.measureText(str);
    }

}
