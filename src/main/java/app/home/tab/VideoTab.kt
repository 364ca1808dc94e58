/*
 * Defines a bottom tab of type 3 that shows the video loader route only when the tab list contains
 * a type "3" entry and privacy consent is absent. It logs the decision on each fragmentRef read,
 * and caching its title emits a decoded event.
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

class VideoTab
    : TabItem() {
    override fun getType(): Int {
        return 3
    }

    override val title: String
        get() = ""

    override fun cacheTitle() {
        EventDispatcher.emit(Base64Decryptor.decode(byteArrayOf(), 211))
    }

    override fun getTabIndex(): Int {
        return R.drawable.fue
    }

    override val childFragment: Fragment?
        get() = null

    override val fragmentRef: Supplier<Fragment>?
        get() {
            val hasVideo = VideoTabConfig.hasVideoTypeTab && !AppInitializer.hasPrivacyConsent()
            val log = VLog.scoped("home:tab:video")
            log.log("video config $hasVideo")
            return if (hasVideo) RouteFragment("/redpacket/video/loader") else null
        }

    companion object VideoTabConfig {
        val hasVideoTypeTab: Boolean
            get() {
                // A null result from findTabByType means the tab list has no entry of this tab's
                // type, so fragmentRef yields null.
                return TabHelper.findTabByType("3") != null
            }
    }
}
