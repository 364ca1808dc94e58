/*
 * Reports an authorization click, then calls the fragment's wx manager to authorize, passing
 * wxCallback and true.
 */
package app.purse.listener

import android.view.View
import app.common.util.EventReporter
import com.mc.cpyr.running.module_purse.view.PurseFragment

class TabSwitchClickListener(val fragment: PurseFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventReporter.reportAuthClick()
        fragment.wxManager.authorize(
            fragment.wxCallback,
            true
        )
    }
}
