package app.ui.pager

import android.os.Parcelable
import app.ui.tabs.style.TabItem
import oO0O0O0.O0o0ooo.o0OOo000.o0o000o0_2
import oO0O0O0.O0o0ooo.o0OOo000.oOOOoOO0

class ListPagerAdapter(fragmentManager: o0o000o0_2) : oOOOoOO0(fragmentManager, 1) {

    val items: MutableList<TabItem> = ArrayList()

    override fun Oooo(): Int {
        return items.size
    }

    fun update(list: List<TabItem>?){
        items.clear()
        if (list?.isNotEmpty() == true){
            items.addAll(list)
        }
        o0OOoO0()
    }

    override fun oOO0OOOO(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun oO0OoO00(): Parcelable? {
        return null
    }

    // -2 reports every page as gone, so all pages are rebuilt after update()
    override fun oOoOo00(`object`: Any): Int {
        return -2
    }
}
