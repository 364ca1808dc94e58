/*
 * Ignores what the emitted value is for: it logs the value as a nullable Boolean and then always
 * asks the TabsManager to refresh its tabs.
 */
package app.ui.tabs

import app.log.ErrorTracker as Logger
import com.tz.gg.kits.newtab.TabsManager
import androidx.lifecycle.Observer
import oO0O0O0.oo00OOOO.o000OOO

class TabsChangeObserver<T : Any>(@JvmField val manager: TabsManager): Observer<Any?> {
    override fun onChanged(it: Any?) {
        val visible=it as Boolean?
        Logger.log(o000OOO.oOooo0O(byteArrayOf(), 10), o000OOO.oOooo0O(byteArrayOf(), 238) + visible)
        manager.refreshTabs()
    }
}
