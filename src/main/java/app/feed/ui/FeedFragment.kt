/*
 * Hosts a pull-to-refresh list that loads pages from FeedViewModel, filtered by the query in the
 * FeedArgs it was created with. newInstance stores those args in the fragment's arguments,
 * readArguments reads them back and starts the first load, and setupViews wires the refresh,
 * load-more and retry actions. observeViewModel sends each page or screen result into pageLoader,
 * which is bound to header items and load state from a view model shared with the host activity.
 */
package app.feed.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseViewModel
import app.common.base.fragment.BaseVmFragment
import app.common.data.ads.AdManager
import app.common.data.store.AppSettings
import app.common.data.store.model.FeedArgs
import app.common.util.themeColorRes
import app.feed.databinding.FragmentFeedBinding
import app.feed.helper.ListBinder
import app.feed.shared.SharedListViewModel
import app.feed.shared.SharedListViewModelFactory
import com.xandroidmw.zxctsoptic.R
import oOOo0O0.o0o00000.oooO0oo0.OOOOOO0.o0oOOoo.o0o00000
import oOOo0O0.ooOoO0OO.oo00OOO_2
import ooOoO0oo.oooO0oo0.ooO0000O.oooO0ooo.oooO0ooo

class FeedFragment : BaseVmFragment() {

    // Scoped to the activity, so it is shared with the host screen
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), SharedListViewModelFactory()).get(SharedListViewModel::class.java)
    }

    /**
     * Lazy, so the header and load-state bindings are made on first use, inside the observers;
     * requireActivity means this must not run before the fragment is attached.
     */
    private val pageLoader by lazy {
        o0o00000().apply {
            ListBinder.bindHeader(requireActivity(), this, sharedViewModel.headerItems)
            ListBinder.bindLoadState(requireActivity(), this, sharedViewModel.loadState)
        }
    }

    /**
     * Stays null when the fragment was created without args, and every load then passes a null
     * query.
     */
    private var args: FeedArgs? = null

    override fun getLayoutId(): Int {
        return R.layout.tdc
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, FeedViewModelFactory()).get(FeedViewModel::class.java)
    }

    override fun readArguments() {
        // Reads the value stored by newInstance; if nothing was stored it is null. The spinner is
        // turned on before the first load so the list shows it is busy until a result arrives.
        val args: FeedArgs? = arguments?.getParcelable(oooO0ooo.oooO0ooo(byteArrayOf(), 138))
        this.args = args
        (getViewBinding() as FragmentFeedBinding).refreshLayout.isRefreshing = true
        (getViewModel() as FeedViewModel).loadData(
            isFirstLoad = true, 
            query = args?.query
        )

        // The banner request is skipped for ad-free users and when the ad manager already reports
        // it as loaded.
        if (!AppSettings.getInstance().adFree) {
            if (!AdManager.getInstance().isLoaded(oo00OOO_2.o00oOo(byteArrayOf(), 155))) {
                AdManager.getInstance().loadBanner(oo00OOO_2.o00oOo(byteArrayOf(), 242))
            }
        }
    }

    /**
     * The retry button starts hidden, and refresh hides it again each time it runs.
     */
    override fun setupViews() {
        (getViewBinding() as FragmentFeedBinding).layoutError.btnRetry.visibility = View.GONE

        (getViewBinding() as FragmentFeedBinding).refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), requireContext().themeColorRes())
        )

        (getViewBinding() as FragmentFeedBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (getViewBinding() as FragmentFeedBinding).recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
        )

        (getViewBinding() as FragmentFeedBinding).refreshLayout.setOnRefreshListener {
            refresh()
        }

        (getViewBinding() as FragmentFeedBinding).refreshLayout.setOnLoadListener {
            (getViewModel() as FeedViewModel).page++
            (getViewModel() as FeedViewModel).loadPage(
                isLoadMore = true, 
                isFirstLoad = false, 
                query = args?.query
            )
        }

        (getViewBinding() as FragmentFeedBinding).layoutError.btnRetry.setOnClickListener {
            refresh()
        }
    }

    /**
     * A full reload resets the shared load state, hides retry and reloads the first page with the
     * same query as the first load.
     */
    private fun refresh() {
        sharedViewModel.loadState?.reset()
        (getViewBinding() as FragmentFeedBinding).layoutError.btnRetry.visibility = View.GONE
        // Setting the spinner only when it is not already showing avoids restarting it after a
        // pull gesture has started it.
        if (!(getViewBinding() as FragmentFeedBinding).refreshLayout.isRefreshing) {
            (getViewBinding() as FragmentFeedBinding).refreshLayout.isRefreshing = true
        }
        (getViewModel() as FeedViewModel).loadData(isFirstLoad = true, query = args?.query)
    }

    override fun observeViewModel() {
        (getViewModel() as FeedViewModel).pageData.observe(viewLifecycleOwner) {
            (getViewBinding() as FragmentFeedBinding).refreshLayout.isRefreshing = false
            // The callback passed with page data only ends load-more, while the one for screenData
            // below also ends the refresh.
            pageLoader.Ooooooo(it) {
                (getViewBinding() as FragmentFeedBinding).refreshLayout.finishLoadMore(true)
            }
        }

        (getViewModel() as FeedViewModel).screenData.observe(viewLifecycleOwner) {
            (getViewBinding() as FragmentFeedBinding).refreshLayout.isRefreshing = false
            pageLoader.Ooooooo(it) {
                (getViewBinding() as FragmentFeedBinding).refreshLayout.finishLoadMore(true)
                (getViewBinding() as FragmentFeedBinding).refreshLayout.finishRefresh()
            }
        }
    }

    companion object {
        init {
            oooO0ooo.oooO0ooo(byteArrayOf(), 15)
        }

        /**
         * With null args the bundle stays empty, so readArguments later reads null and loads
         * without a query.
         */
        fun newInstance(args: FeedArgs?): FeedFragment {
            val bundle = Bundle().apply {
                args?.let { putParcelable(oo00OOO_2.o00oOo(byteArrayOf(), 247), it) }
            }
            return FeedFragment().apply {
                arguments = bundle
            }
        }
    }
}
