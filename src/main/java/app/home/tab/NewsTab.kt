/*
 * Defines a bottom tab of type 4 that shows the news loader route only if the tab list holds a
 * type "4" entry and privacy consent is absent. Each read of fragmentRef logs that decision.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.core.common.ui.route.RouteFragment
import app.ui.tabs.TabHelper
import app.ui.tabs.style.TabItem
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker as VLog
import com.xandroidmw.zxctsoptic.R
import lib.common.base.function.Supplier

class NewsTab
    : TabItem() {
    override fun getType(): Int {
        return 4
    }

    override val title: String
        get() = ""

    override fun cacheTitle() {
        EventDispatcher.emit(Base64Decryptor.decode(byteArrayOf(), 14))
    }

    override fun getTabIndex(): Int {
        return R.drawable.xlz
    }

    override val childFragment: Fragment?
        get() = null

    override val fragmentRef: Supplier<Fragment>?
        get() {
            // Both checks run on every read, so the result follows the current tab list and
            // consent state.
            val hasTab = NewsTabConfig.hasNewsTypeTab && !AppInitializer.hasPrivacyConsent()
            val log: VLog.Logger = VLog.scoped("home:tab:news")
            log.log("news config $hasTab")
            return if (hasTab) RouteFragment("/redpacket/news/loader") else null
        }

    companion object NewsTabConfig {
        /**
         * The lookup string matches getType, so the route is offered only when the tab list
         * contains an entry of this same type.
         */
        val hasNewsTypeTab: Boolean get() = TabHelper.findTabByType("4") != null
    }
}
