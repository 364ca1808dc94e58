package app.chat.feature.common.ui.window

import android.app.Activity
import androidx.core.view.WindowCompat

/** The status bar's look for a page: dark icons on a light page when [light]. */
object SystemBars {
    fun update(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).let { it?.isAppearanceLightStatusBars = light }
    }
}
