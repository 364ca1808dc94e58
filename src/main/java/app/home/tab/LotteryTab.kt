/*
 * Defines a bottom tab of type 1307 that offers the lottery dial route only when the current
 * config reports lottery and privacy consent is absent. Caching its title triggers an event
 * report.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.common.util.EventReporter
import app.core.common.ui.route.RouteFragment
import app.ui.tabs.style.TabItem
import app.debug.AppInitializer
import app.config.ConfigStore
import com.xandroidmw.zxctsoptic.R
import lib.common.base.function.Supplier

class LotteryTab
    : TabItem() {
    override fun getType(): Int {
        return 1307
    }

    override val title: String
        get() = ""

    override val childFragment: Fragment?
        get() = null

    // A null config or configStore gives null here, which is not equal to true, so the tab gets no
    // fragment.
    override val fragmentRef: Supplier<Fragment>?
        get() = if (ConfigStore.currentConfig?.configStore?.hasLottery() == true
            && !AppInitializer.hasPrivacyConsent()
        ) RouteFragment("/lottery/dial") else null

    override fun cacheTitle() {
        EventReporter.report()
    }

    override fun getTabIndex(): Int {
        return R.drawable.x1f
    }
}
