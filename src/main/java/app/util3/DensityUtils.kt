package app.util3

import app.ui.base.AppComponentHolder

/**
 * dp 转 px
 */
fun dpToPx(dpVal: Float): Int {
    return (dpVal * AppComponentHolder.baseAppComponent.context.resources.displayMetrics.density + 0.5f).toInt()
}
