package app.ui.tabs.style

import androidx.fragment.app.Fragment
import app.debug.EventDispatcher
import support.text.TextDecoder
import androidx.collection.ArrayMap
import oO0O0O0.oo00OOOO.o000OOO

abstract class TabItem {
    @JvmField
    var fragment: Fragment?=null
    @JvmField
    var title:String=""
    abstract fun getTitle():String
    abstract fun getType():Int
    abstract fun createFragment(): Fragment
    abstract fun getFragmentRef(): io.reactivex.rxjava3.core.Observable<Fragment>
    abstract fun getTabIndex(): Int

    open fun cacheTitle(){
        val title=getTitle()
        val param=ArrayMap<String, String>().apply {
            put(TextDecoder.decode(byteArrayOf(), 235), title)
        }
        EventDispatcher.dispatch(o000OOO.oOooo0O(byteArrayOf(), 235),param)
        param.clear()
    }
}
