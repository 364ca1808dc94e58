/*
 * Click handler that records a statistics event, then starts a login through the fragment's
 * wxManager with its wxLoginListener and true.
 */
package app.purse.listener

import android.view.View
import com.app.sport.feature.common.stats.event.StatisticsHelper
import com.mc.cpyr.running.module_purse.view.PurseFragment

class PurseClickListener(
    val fragment: PurseFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        StatisticsHelper.flowerClick()
        fragment.wxManager.login(fragment.wxLoginListener, true)
    }

}
