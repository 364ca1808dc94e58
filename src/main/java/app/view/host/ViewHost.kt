package app.view.host

import android.app.Activity
import android.view.ViewGroup

internal interface ViewHost {
    fun containsItem(item: Any): Boolean
    fun setItem(item: Any)
    fun close()
    fun getParent(): ViewGroup
    fun getActivity(): Activity
}
