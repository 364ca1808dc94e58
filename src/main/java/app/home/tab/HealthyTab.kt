/*
 * Defines the health bottom tab, type 1308, with an empty title and no cache work. It routes to
 * the body home page only once privacy consent is given; otherwise it has no fragment.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.core.common.ui.route.RouteFragment
import app.ui.tabs.style.TabItem
import app.debug.AppInitializer
import com.xandroidmw.zxctsoptic.R
import lib.common.base.function.Supplier

/**
 * 首页-底部tab，健康
 */
class HealthyTab
    : TabItem() {
    override fun getType(): Int {
        return 1308
    }

    override val title: String
        get() = ""

    override fun cacheTitle() {
    }

    override fun getTabIndex(): Int {
        return R.drawable.wyr
    }

    override val childFragment: Fragment?
        get() = null

    override val fragmentRef: Supplier<Fragment>?
        get() = if (AppInitializer.hasPrivacyConsent()) RouteFragment("/body/page/home") else null
}
