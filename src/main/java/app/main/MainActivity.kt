package app.main

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.binding2.MainActivityBinding
import app.debug.AppInitializer
import app.home.tab.ChatTab
import app.home.tab.HealthyTab
import app.home.tab.LotteryTab
import app.home.tab.MineTab
import app.home.tab.NewsTab
import app.home.tab.PhraseTab
import app.home.tab.VestTab
import app.home.tab.VideoTab
import app.home.tab.WalletTab
import app.home.tab.WaterTab
import app.ui.tabs.TabHelper
import app.ui.tabs.TabsChangeObserver
import app.ui.tabs.TabsHost
import app.ui.tabs.style.TabItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import com.xandroidmw.zxctsoptic.R

/**
 * The main screen: the pages of its tabs in a pager, the tab bar in the bottom navigation. [TabsManager]
 * fills both from [tabItems], leaving out each tab that has no page now; which tabs have one follows
 * [AppInitializer.hasPrivacyConsent] (and the remote config), and the bar is built again when the
 * app's privacy state changes. It keeps what its tasks read: whether it is paused, and when the user
 * last touched it.
 */
@Route(path = "/app/main")
class MainActivity : AppCompatActivity(), TabsHost {

    @JvmField
    var paused = false

    @JvmField
    var lastTouchTime = 0L

    lateinit var binding: MainActivityBinding

    lateinit var tabsManager: TabsManager

    override lateinit var tabLayout: TabLayout

    override lateinit var viewPager: ViewPager

    override val tabItems: MutableList<TabItem> = mutableListOf(
        VestTab(), WaterTab(), HealthyTab(), PhraseTab(), LotteryTab(),
        ChatTab(), NewsTab(), VideoTab(), WalletTab(), MineTab()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewPager = binding.viewPager
        tabLayout = binding.bottomNavigation.findViewById(R.id.mainTabs)!!
        tabLayout.setupWithViewPager(viewPager)
        tabsManager = TabsManager(this, this)
        lifecycle.addObserver(tabsManager)
        tabLayout.addOnTabSelectedListener(tabsManager.tabSelectedListener)
        tabsManager.refreshTabs()
        AppInitializer.appInfo.privacyConsent?.observe(this, TabsChangeObserver<Boolean>(tabsManager))
    }

    /** After the tabs are built: the tab of the page shown is the one selected. */
    override fun refresh() {
        tabLayout.getTabAt(viewPager.currentItem)?.select()
    }

    /** A tab was selected: it reports itself and the change is told to the app. */
    override fun addTab(index: Int, tab: TabItem) {
        tab.cacheTitle()
        TabHelper.broadcastTabChange(this, index, tab.getType())
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        lastTouchTime = System.currentTimeMillis()
        return super.dispatchTouchEvent(ev)
    }
}
