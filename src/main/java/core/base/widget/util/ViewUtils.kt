package core.base.widget.util

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** View helpers. */
object ViewUtils {

    /** Lets go of what the views under [view] hold: a WebView stops and is destroyed; children first. */
    @JvmStatic
    fun release(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                release(view.getChildAt(i))
            }
        }
        if (view is WebView) {
            view.stopLoading()
            view.destroy()
        }
    }
}
