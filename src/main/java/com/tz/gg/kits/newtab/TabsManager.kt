/*
 * Keeps a tab bar, its view pager and per-tab badges in step for a FragmentActivity. refreshTabs
 * turns the host's tab items into fragments, drops items without one and hands the rest to a
 * lazily built pager adapter. It then gives tab i a custom view built for adapter.items[i], so tab
 * positions and adapter items must stay in the same order. Once added as a lifecycle observer, it
 * listens for local broadcasts between ON_CREATE and ON_DESTROY and updates the badge of the tab
 * whose id they name.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import app.crypto.builder.BuilderStringDecoder
import app.strings.codec.table.bytes.ByteStringDecoder
import app.log.ErrorTracker as Logger
import app.ui.tabs.TabHelper
import app.ui.tabs.TabsHost
import app.badge.ui.BadgeView
import app.badge.ui.Singletons
import app.ui.pager.ListPagerAdapter
import app.strings.lookup.codes.decoder.StringDecoder

class TabsManager(val activity: FragmentActivity, val tabHolder: TabsHost) : LifecycleObserver {

    /**
     * Building the adapter needs the activity's supportFragmentManager, so it waits until the
     * first read of adapter.
     */
    val adapterLazy: Lazy<ListPagerAdapter> = lazy {
        ListPagerAdapter(activity.supportFragmentManager)
    }

    /**
     * This class does not attach the listener to a TabLayout. Only selection acts: it passes the
     * tab's position and the adapter item at that index to the host.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            tabHolder.addTab(tab.position, adapter.items[tab.position])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Handles one decoded action. It reads a tab id, a loading flag and a count, and shows either
     * the count or the loading state on that tab's badge.
     */
    val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 39),
                ByteStringDecoder.decode(byteArrayOf(), 246) + action
            )
            when (action) {
                StringDecoder.decode(byteArrayOf(), 88) -> {
                    // A missing id stays at -1, which TabHelper.getTab is then asked to find. A
                    // missing count stays at -1, which sends control to the loading branch.
                    val id = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 186), -1)
                    val loading = intent.getBooleanExtra(ByteStringDecoder.decode(byteArrayOf(), 117), false)
                    val number = intent.getIntExtra(ByteStringDecoder.decode(byteArrayOf(), 108), -1)
                    Logger.log(
                        ByteStringDecoder.decode(byteArrayOf(), 40),
                        StringDecoder.decode(byteArrayOf(), 108) + loading +
                            StringDecoder.decode(byteArrayOf(), 27) + number
                    )
                    // Only a positive count is shown as a number. For example, number 3 calls
                    // setBadge(3), while number 0 with loading true calls setBadge(true).
                    if (number > 0) {
                        val tab = TabHelper.getTab(
                            tabHolder.tabLayout,
                            adapter.items, id
                        )
                        // An unknown id is logged and the broadcast is dropped. No other tab is
                        // touched.
                        if (tab == null) {
                            val msg = StringDecoder.decode(byteArrayOf(), 134) + id
                            Logger.log(StringDecoder.decode(byteArrayOf(), 103), msg)
                            return
                        }
                        val view = tab.customView
                        // Tabs whose custom view is not a BadgeView are skipped without a log
                        // entry.
                        if (view is BadgeView) {
                            view.setBadge(number)
                        }
                    } else {
                        val tab = TabHelper.getTab(
                            tabHolder.tabLayout,
                            adapter.items, id
                        )
                        if (tab == null) {
                            val msg = ByteStringDecoder.decode(byteArrayOf(), 184) + id
                            Logger.log(StringDecoder.decode(byteArrayOf(), 3), msg)
                            return
                        }
                        val view = tab.customView
                        if (view is BadgeView) {
                            view.setBadge(loading)
                        }
                    }
                }
            }
        }
    }

    val adapter: ListPagerAdapter
        get() = adapterLazy.value

    /**
     * Looks the tab up by id in the adapter's items. An id with no tab selects nothing.
     */
    fun selectTab(id: Int) {
        val pos = TabHelper.getTab(
            tabHolder.tabLayout,
            adapter.items, id
        )
        pos?.select()
    }

    companion object {
        init {
            // Decodes a string once at class load; the result is not kept
            ByteStringDecoder.decode(byteArrayOf(), 59)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.log(StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 155))
        val filter = IntentFilter()
        filter.addAction(ByteStringDecoder.decode(byteArrayOf(), 204))
        // A LocalBroadcastManager registration only gets broadcasts sent inside this process. The
        // unregister in onDestroy undoes it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            badgeReceiver,
            filter
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.log(StringDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 53))
        // Without this, the receiver would keep updating badge views of a destroyed activity.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }


    fun refreshTabs() {
        Logger.log(StringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 87))

        // A null or empty list returns before the adapter is touched, so the pages already shown
        // stay as they are.
        val list = tabHolder.tabItems
        // 为空，返回
        if (list == null || list.isEmpty()) {
            Logger.log(
                "${ByteStringDecoder.decode(byteArrayOf(), 92)} ${StringDecoder.decode(byteArrayOf(), 167)}"
            )
            return
        }
        Logger.log(StringDecoder.decode(byteArrayOf(), 236), ByteStringDecoder.decode(byteArrayOf(), 50))

        // 创建Fragment
        for (tabItem in list) {
            // Items that already hold a fragment keep it, so calling refresh again does not
            // rebuild them.
            if (tabItem.fragment != null) {
                continue
            }
            try {
                // createFragment is tried first and fragmentRef's referent is the fallback. If
                // both are null, or if either throws, the item has no fragment and is removed
                // below.
                tabItem.fragment =
                    tabItem.createFragment() ?: tabItem.fragmentRef?.get()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        Logger.log(ByteStringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 186))

        // 移除tab item里没有fragment的tab
        val filterList = list.toMutableList()
        filterList.removeAll { it.fragment == null }
        Logger.log(
            ByteStringDecoder.decode(byteArrayOf(), 29),
            ByteStringDecoder.decode(byteArrayOf(), 93) + filterList.size
        )

        // 检查viewPager的adapter是否存在
        if (tabHolder.viewPager.adapter == null) {
            // The adapter is attached only the first time. Later refreshes just feed new items
            // through update.
            tabHolder.viewPager.adapter = adapter
        }
        adapter.update(filterList)

        // 添加TabLayout的view
        Logger.log(
            ByteStringDecoder.decode(byteArrayOf(), 177),
            ByteStringDecoder.decode(byteArrayOf(), 129) + tabHolder.tabLayout.tabCount
        )

        // Pairs tab i with adapter.items[i]. If there are more tabs than items, the lookup throws.
        for (i in 0 until tabHolder.tabLayout.tabCount) {
            val tab = tabHolder.tabLayout.getTabAt(i) ?: continue
            val item = adapter.items[i]
            // If the factory's result is not a View, the cast throws ClassCastException and ends
            // the refresh.
            val view = Singletons.sharedInstance.value.resultViewFactory.value.create(activity, tab, item) as View
            val builder = StringBuilder()
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 4, builder, i)
            Logger.log(
                ByteStringDecoder.decode(byteArrayOf(), 102),
                builder.append(ByteStringDecoder.decode(byteArrayOf(), 227)).append(item.title).toString()
            )
            tab.text = item.title
            // The badge receiver later finds this custom view and updates it when it is a
            // BadgeView.
            tab.customView = view
        }

        // The host is notified only after every tab has its text and view.
        tabHolder.refresh()
        Logger.log(ByteStringDecoder.decode(byteArrayOf(), 67), ByteStringDecoder.decode(byteArrayOf(), 245))
    }
}
