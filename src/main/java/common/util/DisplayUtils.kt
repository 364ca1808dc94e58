package common.util

import android.content.Context

/** Converts sizes for the screen. */
object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
