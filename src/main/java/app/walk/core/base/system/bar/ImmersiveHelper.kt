package app.walk.core.base.system.bar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Lays the page out under a see-through status bar; [darkIcons] asks for dark status bar icons. */
object ImmersiveHelper {

    fun setImmersive(activity: Activity, darkIcons: Boolean) {
        val window = activity.window
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkIcons) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
    }
}
