package app.util3

import app.ui.base.AppComponentHolder

/**
 * dp 转 px
 */
fun dpToPx(dpVal: Float): Int {
    return (dpVal * AppComponentHolder.baseAppComponent.context.resources.displayMetrics.density + 0.5f).toInt()
}

/** The same conversion under the names the chat pages call it by (DensityUtils.dpToPx / dp2px). */
object DensityUtils {
    fun dpToPx(dpVal: Float): Int = app.util3.dpToPx(dpVal)

    fun dp2px(dpVal: Float): Int = app.util3.dpToPx(dpVal)
}
