package app.storage2

import android.content.Context
import android.util.TypedValue

import com.qq.e.R

object ThemeUtils {
    // Falls back to the app's own color when the theme does not resolve colorPrimary to a resource.
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        if (typedValue.resourceId != 0) {
            return typedValue.resourceId
        } else {
            return com.xandroidmw.zxctsoptic.R.color.u28
        }
    }
}
