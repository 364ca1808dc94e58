/*
 * Shows news channels as tabs over a pager, with one page per TokenPair that its TabViewModel
 * publishes. loadData reads the position and name arguments, calls onCreate on the session entry
 * for that name, then calls loadTabs. loadTabs shows the loading view and, in a view-model
 * coroutine, picks either cached tabs or a loader call. It sets the result on the tabs LiveData
 * for the observer added in bindListeners. The same entry, looked up again by name, gets onResume
 * and onDestroy.
 */
package app.news.hot.tabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.auth.fragment.ScreenTagProvider
import app.auth.result.ApiResult
import app.auth.fragment.model.TokenPair
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.binding.player.NewsMultiBinding as FragmentNewsMultiBinding
import app.core.ui.feature.news.tabs.single.SingleCoroutines
import app.ui.binding3.BindingFragment
import com.google.android.material.tabs.TabLayout
import com.xandroidmw.zxctsoptic.R
import androidx.fragment.app.FragmentPagerAdapter
import oO0O0O0.oo00OOOO.o000OOO
import ui.base.CoroutineViewModel

class NewsMultiFragment : BindingFragment<FragmentNewsMultiBinding, TabViewModel>() {

    /**
     * Stays -1 until loadData runs; a missing argument then gives 0, the only position that may
     * use the cache.
     */
    private var tabPosition: Int = -1
    private var tabName: String = ""

    val pagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    companion object {
        init {
            // decoded once at class load; the results are not kept
            Base64Decryptor.decrypt(byteArrayOf(), 243)
            Base64Decryptor.decrypt(byteArrayOf(), 202)
            Base64Decryptor.decrypt(byteArrayOf(), 112)
        }
    }

    override val layoutId: Int = R.layout.pe6

    override fun setupViews() {
        val tabLayout = (binding as FragmentNewsMultiBinding).tabLayout
        val viewPager = (binding as FragmentNewsMultiBinding).viewPager

        val selectListener = TabSelectListener(viewPager)
        run {
            tabLayout.addOnTabSelectedListener(selectListener)
        }
        (binding as FragmentNewsMultiBinding).tabLayout.setupWithViewPager((binding as FragmentNewsMultiBinding).viewPager)

        (binding as FragmentNewsMultiBinding).errorLayout.retryButton.setOnClickListener {
            loadTabs()
        }
    }

    override fun bindListeners() {
        (viewModel as TabViewModel).tabs.observe(viewLifecycleOwner, TabsObserver(this))
    }

    override fun loadData() {
        tabPosition = arguments?.getInt(Base64Decryptor.decrypt(byteArrayOf(), 251)) ?: 0
        tabName = arguments?.getString(Base64Decryptor.decrypt(byteArrayOf(), 201), "") ?: ""
        // May be null, which skips the call; onResume and onDestroyView look the entry up again by
        // tabName rather than keeping it.
        val presenter = (viewModel as TabViewModel).createPresenter(tabName)
        presenter?.onCreate()

        loadTabs()
    }

    fun loadTabs() {
        LogHelper.info(
            ScreenTagProvider,
            Base64Decryptor.decrypt(byteArrayOf(), 197),
            Base64Decryptor.decrypt(byteArrayOf(), 20) + this
        )
        (binding as FragmentNewsMultiBinding).loadingView.setVisibility(View.VISIBLE)
        (binding as FragmentNewsMultiBinding).errorLayout.retryButton.setVisibility(View.GONE)

        val vm = viewModel as TabViewModel
        val pos = tabPosition

        vm.launch {
            // The cache counts only when the id it was filled for equals the loader's current
            // source tag.
            val cached = NewsCacheManager.getInstance().lastTabId == NewsLoadManager.getInstance().getSourceTag()
            // Example: position 0, matching ids and three cached pairs give an ApiResult with code
            // 0 over those pairs and no loader call; position 2, or a null or empty cache, goes to
            // loadChannelNews.
            val result =  if(pos == 0 && cached) {
                val cachedNews = NewsCacheManager.getInstance().cachedTabs
                if (cachedNews != null && cachedNews.isNotEmpty()) {
                    ApiResult(0, o000OOO.oOooo0O(byteArrayOf(), 69), cachedNews)
                } else {
                    // Fallback to actual loading if cache is empty
                    NewsLoadManager.getInstance().getLoader().loadChannelNews(pos)
                }
            } else {
                NewsLoadManager.getInstance().getLoader().loadChannelNews(pos)
            }

            // Cached and loaded results both end here and reach the observer added in
            // bindListeners.
            vm.tabs.setValue(result)
        }
    }

    /**
     * Scoped to this fragment, so later calls with the same owner get the same TabViewModel and
     * its tabs LiveData.
     */
    override fun createViewModel(): TabViewModel {
        val factory = AppInstallPopupScenes()
        val provider = ViewModelProvider(this, factory)
        return provider.get(TabViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val presenter = (viewModel as TabViewModel).createPresenter(tabName)
        presenter?.onDestroy()
        // Only position 0 reads the cache in loadTabs, and only it clears cachedNews when its view
        // goes away.
        if (tabPosition == 0) {
            NewsCacheManager.getInstance().cachedNews = null
        }
    }

    override fun onResume() {
        super.onResume()
        val presenter = (viewModel as TabViewModel).createPresenter(tabName)
        presenter?.onResume()
    }

    /**
     * Behavior flag 1 resumes only the current page; other pages stay started.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        @JvmField
        var tabs: List<TokenPair>? = null

        /**
         * With tabs null the count is 0, so the pager requests no page and the !! in getItem is
         * not reached.
         */
        override fun getCount(): Int {
            return tabs?.size ?: 0
        }

        /** Each channel's page: the single-tab news list of that channel. */
        override fun getItem(position: Int): Fragment = SingleCoroutines.companion.newInstance(tabName, tabs!![position])

        /**
         * Needed after tabs is replaced, since the pager rereads count and pages only on this
         * notification.
         */
        fun notifyTabsChanged() {
            notifyDataSetChanged()
        }
    }

    class TabSelectListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            viewPager.setCurrentItem(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
