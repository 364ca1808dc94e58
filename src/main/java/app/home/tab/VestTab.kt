/*
 * Defines a bottom tab of type 1300 whose title comes from a string resource. It always returns a
 * fragment route: one page with privacy consent and a reward page without it.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.core.common.ui.route.RouteFragment
import app.ui.tabs.style.TabItem
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.ui.base.AppComponentHolder
import com.xandroidmw.zxctsoptic.R
import lib.common.base.function.Supplier
import app.strings.lookup.codes.decoder.StringDecoder

class VestTab : TabItem() {
    override fun getType(): Int {
        return 1300
    }

    /**
     * The context is fetched through AppComponentHolder on each access, so baseAppComponent has to
     * be available before the title is read.
     */
    override val title: String
        get() = AppComponentHolder.baseAppComponent.getContext().getString(R.string.ix7)

    override fun getTabIndex(): Int {
        // Both branches return the same drawable, so consent does not change the index.
        if (AppInitializer.hasPrivacyConsent()) {
            return R.drawable.j6e
        }
        return R.drawable.j6e
    }

    override val childFragment: Fragment?
        get() = null

    override val fragmentRef: Supplier<Fragment>
        get() = if (AppInitializer.hasPrivacyConsent()) RouteFragment("/steep/page/home")
        else RouteFragment("/step/reward/main")

    override fun cacheTitle() {
        // Emits two events in order: a decoded one, then the literal "nav_running".
        EventDispatcher.emit(StringDecoder.decode(byteArrayOf(), 199))
        EventDispatcher.emit("nav_running")
    }
}
