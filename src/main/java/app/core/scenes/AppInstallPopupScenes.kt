package app.core.scenes

import android.content.Context

/** Reads the app's string resources by name. */
object AppInstallPopupScenes {

    /** The string resource named [key], or [defaultValue] when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String? {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) defaultValue else context.getString(id)
    }
}
