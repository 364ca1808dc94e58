/*
 * Converts density-independent pixels to pixels using the app context's display metrics, read on
 * every call; at density 2, 16dp gives 32px.
 */
package app.cache.expiry

import android.util.TypedValue
import app.ui.base.AppComponentHolder

object DensityUtils {
    fun dpToPx(dp: Float): Float {
        val metrics = AppComponentHolder.baseAppComponent.context().resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }
}
