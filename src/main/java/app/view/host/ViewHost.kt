package app.view.host

import android.app.Activity
import android.view.ViewGroup

interface ViewHost {
    fun containsItem(item: Any): Boolean
    fun setItem(item: Any)
    fun close()
    val parent: ViewGroup?
    val activity: Activity?
}
