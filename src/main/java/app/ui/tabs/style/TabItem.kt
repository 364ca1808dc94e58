/*
 * Base for one tab, which supplies its title, type, index and fragment. cacheTitle sends the title
 * to EventDispatcher as a map with one entry.
 */
package app.ui.tabs.style

import androidx.fragment.app.Fragment
import app.debug.EventDispatcher
import support.text.TextDecoder
import androidx.collection.ArrayMap
import lib.common.base.function.Supplier
import oO0O0O0.oo00OOOO.o000OOO

abstract class TabItem {
    @JvmField
    var fragment: Fragment?=null
    abstract val title:String
    abstract fun getType():Int
    abstract val childFragment: Fragment?
    abstract val fragmentRef: Supplier<Fragment>?
    abstract fun getTabIndex(): Int

    /**
     * By default no new fragment is built; the childFragment value is returned.
     */
    open fun createFragment(): Fragment? = childFragment

    open fun cacheTitle(){
        val title=title
        val param=ArrayMap<String, String>().apply {
            put(TextDecoder.decode(byteArrayOf(), 235), title)
        }
        EventDispatcher.dispatch(o000OOO.oOooo0O(byteArrayOf(), 235),param)
        // The map is cleared after dispatch, so a receiver that keeps the reference later finds it
        // empty.
        param.clear()
    }
}
