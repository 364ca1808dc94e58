package app.base.util

import androidx.annotation.StringRes
import app.ui.base.AppComponentHolder

/** Resources of the running app, read through its component (RedEnvelopeLotteryDialog's title). */
object ResourceUtil {
    @JvmStatic
    fun getText(@StringRes resId: Int): CharSequence =
        AppComponentHolder.baseAppComponent.getContext().getText(resId)
}
