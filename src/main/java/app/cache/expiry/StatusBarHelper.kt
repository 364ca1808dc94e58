package app.cache.expiry

import android.app.Activity
import android.view.View
import android.view.WindowManager

/** The status bar of a page: [setFullScreen] hides it (the page takes the whole screen) or shows it again. */
object StatusBarHelper {
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        val window = activity.window
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
