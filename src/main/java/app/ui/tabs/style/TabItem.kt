package app.ui.tabs.style

import androidx.fragment.app.Fragment
import app.debug.EventDispatcher
import support.text.TextDecoder
import oO0O0O0.Oooo.o0oo0000
import oO0O0O0.oo00OOOO.o000OOO

abstract class TabItem {
    @JvmField
    var fragment: Fragment?=null
    @JvmField
    var title:String=""
    abstract fun getTitle():String
    abstract fun getType():Int
    abstract fun createFragment(): Fragment
    abstract fun getFragmentRef(): oO0Ooo.o0oo0000.o0oo0000.Ooooo00.ooOoo0OO<Fragment>
    abstract fun getTabIndex(): Int

    open fun cacheTitle(){
        val title=getTitle()
        val param=o0oo0000<String, String>().apply {
            put(TextDecoder.decode(byteArrayOf(), 235), title)
        }
        EventDispatcher.dispatch(o000OOO.oOooo0O(byteArrayOf(), 235),param)
        param.clear()
    }
}
