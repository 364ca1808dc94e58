package util.android.ui.metrics

import android.content.Context
import android.util.TypedValue

/** Sizes in dp turned into pixels of the screen. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
