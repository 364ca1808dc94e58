/*
 * Feeds a view pager with fragments taken from a replaceable list of tab items. update swaps the
 * whole list, and getItemPosition then makes the pager rebuild every page.
 */
package app.ui.pager

import android.os.Parcelable
import app.ui.tabs.style.TabItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ListPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {

    val items: MutableList<TabItem> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        // Throws if the tab item at this position has no fragment.
        return items[position].fragment!!
    }

    fun update(list: List<TabItem>?){
        items.clear()
        // A null or empty list leaves the adapter with no pages.
        if (list?.isNotEmpty() == true){
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * No state is saved, so restoreState gets nothing from here.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    // -2 reports every page as gone, so all pages are rebuilt after update()
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }
}
