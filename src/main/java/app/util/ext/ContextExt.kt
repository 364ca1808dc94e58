package app.util.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a view's context belongs to, through its wrappers; null when there is none. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}
