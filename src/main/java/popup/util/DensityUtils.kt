/*
 * Converts dp to whole pixels with the scaled density; for example, 1.3dp at scale 2 gives 2.6 +
 * 0.5, which becomes 3.
 */
package popup.util

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.scaledDensity
        return (dpValue * scale + 0.5f).toInt()
    }
}
