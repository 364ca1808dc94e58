package com.tz.scenes.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

class FingerHelper(
    private var imageAssetsFolder: String,
    private var animationName: String,
    private var loop: Boolean,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    private var animationView: LottieAnimationView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    /**
     * 在指定的 View 上加载并播放 Lottie 动画
     *
     * @param baseView   基础视图，Lottie 动画视图会被添加到此视图中
     * @param targetView 目标视图，Lottie 动画会显示在此视图的位置
     * @param xOffsetDp  X 轴偏移量（像素）
     * @param yOffsetDp  Y 轴偏移量（像素）
     * @param sizeDp     Lottie 动画视图的大小（dp 单位）
     * @return 返回创建的 LottieAnimationView 实例
     */
    fun addLottieAnimation(
        baseView: ViewGroup, targetView: View, xOffsetDp: Int = 0, yOffsetDp: Int = 0, sizeDp: Float = 60f
    ): View {
        // 获取 baseView 和 targetView 在窗口中的位置
        val baseViewLocationXY = IntArray(2)
        val targetViewLocationXY = IntArray(2)
        baseView.getLocationInWindow(baseViewLocationXY)
        targetView.getLocationInWindow(targetViewLocationXY)

        // 创建 LottieAnimationView 实例
        val lottieView = LottieAnimationView(baseView.context).apply {
            // 设置动画文件夹和动画文件名
            setImageAssetsFolder(imageAssetsFolder)
            setAnimation(animationName)
            // 如果需要循环播放动画，则设置重复计数为 -1
            if (loop) {
                repeatCount = ValueAnimator.INFINITE
            }
            playAnimation()
        }.also { animationView = it }

        // 将 dp 单位的大小转换为像素单位
        val sizePx = (sizeDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val lottieSize = (sizeDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        // 设置 LottieAnimationView 的位置
        lottieView.apply {
            x = (targetViewLocationXY[0] - baseViewLocationXY[0] + targetView.width / 2 + xOffsetDp).toFloat() // targetViewX 加上水平偏移量
            y = (targetViewLocationXY[1] - baseViewLocationXY[1] + (targetView.height - sizePx) / 2 + yOffsetDp).toFloat()
        }

        // 创建 LayoutParams 并加入 ViewGroup
        baseView.addView(lottieView, ViewGroup.LayoutParams(sizePx, lottieSize))
        return lottieView
    }

    /**
     * 将指定的 View 从其父视图中移除
     *
     * @param view 要移除的视图，如果为 null 则不执行任何操作
     */
    fun removeFromParent(view: View?) {
        if (view == null) return

        // 获取视图的父视图
        val parent = view.parent ?: return

        // 确保父视图是 ViewGroup，并从其中移除该视图
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
