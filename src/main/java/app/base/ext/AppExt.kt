package app.base.ext

import androidx.fragment.app.Fragment
import app.ui.toast.showToast
import app.core.log.config.LogConfig

/** Page helpers of the chat screens. */
object AppExt {
    /** Tells the user a request of the page failed. */
    fun reportError(fragment: Fragment, message: String) {
        if (fragment.isAdded) showToast(message)
    }

    /** Whether log lines of this level are written. */
    fun canLog(level: Int): Boolean = LogConfig.isLoggable(level)
}
