/*
 * Defines a bottom tab of type 1303 that opens the new-phrase route under the same lottery config
 * flag and missing consent as LotteryTab. Caching its title both reports an event and emits a
 * decoded one.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.common.util.EventReporter
import app.core.common.ui.route.RouteFragment
import app.ui.tabs.style.TabItem
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.config.ConfigStore
import app.crypto.base64.Base64Decryptor
import com.xandroidmw.zxctsoptic.R
import lib.common.base.function.Supplier

class PhraseTab
    : TabItem() {
    override fun getType(): Int {
        return 1303
    }

    override val title: String
        get() = ""

    override val childFragment: Fragment?
        get() = null

    // The gate is hasLottery, not a phrase-specific flag, so this tab gets its fragment under
    // exactly the same condition as LotteryTab.
    override val fragmentRef: Supplier<Fragment>?
        get() = if (ConfigStore.currentConfig?.configStore?.hasLottery() == true
            && !AppInitializer.hasPrivacyConsent()
        ) RouteFragment("/phrase/new") else null

    override fun cacheTitle() {
        EventReporter.report()
        EventDispatcher.emit(Base64Decryptor.decode(byteArrayOf(), 103))
    }

    override fun getTabIndex(): Int {
        return R.drawable.jcm
    }
}
