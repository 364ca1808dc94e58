/*
 * Contract for a screen that holds a TabLayout, a ViewPager and the mutable tab item list behind
 * them, with refresh and insertion at a position.
 */
package app.ui.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.tabs.style.TabItem
import com.google.android.material.tabs.TabLayout

interface TabsHost {
    val tabLayout:TabLayout
    val tabItems:MutableList<TabItem>
    val viewPager:ViewPager
    fun refresh()
    fun addTab(index: Int, tab: TabItem)
}
