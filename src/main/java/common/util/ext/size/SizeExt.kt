package common.util.ext.size

import android.content.Context

/** [dp] density-independent pixels in whole pixels of this context's screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
