package app.base.ui.theme

import android.content.Context
import android.util.TypedValue

/** Reads attributes of a context's theme. */
object AttrResolver {

    /** The resource that [attr] points at in the theme of [context], or 0 when it points at none. */
    @JvmStatic
    fun resolveAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }
}
