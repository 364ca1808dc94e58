/*
 * Defines a bottom tab of type 1304 that routes to the wallet fragment only while privacy consent
 * is absent, and returns null once consent is given. Caching its title emits a decoded event.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.core.common.ui.route.RouteFragment
import app.ui.tabs.style.TabItem
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.crypto.base64.Base64Decryptor
import com.xandroidmw.zxctsoptic.R
import lib.common.base.function.Supplier

class WalletTab
    : TabItem() {
    override fun getType(): Int {
        return 1304
    }

    override val title: String
        get() = ""

    override val childFragment: Fragment?
        get() = null

    override val fragmentRef: Supplier<Fragment>?
        get() = if (AppInitializer.hasPrivacyConsent()) null else RouteFragment("/rpg/fragment/wallet")

    override fun cacheTitle() {
        EventDispatcher.emit(Base64Decryptor.decode(byteArrayOf(), 82))
    }

    override fun getTabIndex(): Int {
        return R.drawable.rrg
    }
}
