package app.permission.ui

import android.content.Context

/** The page routes of RouterHelper.kt, under the object name the pages call them by. */
object RouterHelper {
    @JvmStatic
    fun navigateTo(context: Context, destPackage: String) = app.permission.ui.navigateTo(context, destPackage)

    @JvmStatic
    fun navigateWithParam(context: Context, path: String, param: String) =
        app.permission.ui.navigateWithParam(context, path, param)
}
