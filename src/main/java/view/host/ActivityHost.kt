/*
 * Wraps an Activity as a ViewHost whose parent is its content frame and which remembers one item;
 * close does nothing.
 */
package view.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.view.host.ViewHost

class ActivityHost(override val activity: Activity) : ViewHost {

    override val parent: ViewGroup?
        get() = activity.findViewById<View>(android.R.id.content) as? ViewGroup

    private var boundData: Any? = null

    override fun setItem(item: Any) {
        boundData = item
    }

    /**
     * Compares with equals, so this is false until setItem is called.
     */
    override fun containsItem(item: Any): Boolean = boundData == item

    override fun close() {}
}
