package app.feature.main.common.util.bar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** The status bar of a page: see-through, with dark icons when [lightBar] (a light page). */
object SystemBarHelper {
    @JvmStatic
    fun applyStyle(activity: Activity, lightBar: Boolean) {
        val window = activity.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (lightBar) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
