/*
 * Wraps a given ViewGroup as a ViewHost with no activity, remembering the last item set and
 * emptying the group on close.
 */
package view.host

import android.app.Activity
import android.view.ViewGroup
import app.view.host.ViewHost

class ViewGroupHost(private val parentGroup: ViewGroup) : ViewHost {
    override val activity: Activity?
        get() = null
    override val parent: ViewGroup
        get() = parentGroup

    private var boundData: Any? = null

    override fun setItem(item: Any) {
        boundData = item
    }

    /**
     * Uses equality, so an equal but distinct item also matches.
     */
    override fun containsItem(item: Any): Boolean = boundData == item

    override fun close() {
        parentGroup.removeAllViews()
    }

    companion object {
        /** A host over [group] (a banner's container). */
        fun create(group: ViewGroup): ViewGroupHost = ViewGroupHost(group)
    }
}
