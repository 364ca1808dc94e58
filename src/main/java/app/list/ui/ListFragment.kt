/*
 * Shows a full-screen news list with pull-to-refresh and load-more, driven by a HotNewsViewModel.
 * The base BindingFragment calls its hooks: setupViews prepares the window and list widgets,
 * bindListeners attaches observers for two view model states, and loadData copies the fragment
 * arguments into the view model before the first refresh. The refresh listeners, load listener and
 * observers each receive this fragment. Both the empty view and refresh() reset the empty state
 * and ask the view model to refresh.
 */
package app.list.ui

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ad.manager.core.AdManager
import app.ads.cpu.setupNamedAdapter
import app.ads.cpu.setupOptionAdapter
import app.auth.fragment.SessionConfig
import app.crypto.base64.Base64Decryptor
import app.binding.player.PageViewHolder
import app.storage2.ThemeUtils
import app.ui.binding3.BindingFragment
import com.xandroidmw.zxctsoptic.R
import ui.base.CoroutineViewModel
import com.drakeet.multitype.MultiTypeAdapter
import oO0O0O0.oo00OOOO.o000OOO

/**
 * Page list fragment.
 */
class ListFragment : BindingFragment<PageViewHolder, HotNewsViewModel>() {

    /**
     * Built only on first access, so it captures lastCursor and config as they are at that moment;
     * later changes to those view model fields do not reach the adapter.
     */
    val listAdapter by lazy {
        MultiTypeAdapter().apply {
            setupNamedAdapter(requireActivity(), this, viewModel.lastCursor)
            setupOptionAdapter(requireActivity(), this, viewModel.config)
        }
    }

    companion object {
        init {
            o000OOO.oOooo0O(byteArrayOf(), 76)
            o000OOO.oOooo0O(byteArrayOf(), 121)
        }
    }

    /**
     * Returns the same lazily built adapter instance on every call.
     */
    fun getViewModel2(): MultiTypeAdapter {
        return listAdapter
    }

    override val layoutId: Int = R.layout.p6s

    /**
     * The provider is scoped to this fragment and keeps the stored HotNewsViewModel across
     * configuration changes, so the factory runs only when none exists yet.
     */
    override fun createViewModel(): HotNewsViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(HotNewsViewModel::class.java)
    }

    override fun setupViews() {

        // The content is drawn behind a transparent status bar. If the fragment has no activity,
        // all window setup is skipped.
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // Cutout mode exists only from API 28. The attributes are assigned back so the window
            // applies the changed params.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = layoutParams
            }
        }

        // Set initial state
        binding.emptyState.emptyView.isVisible = false

        binding.closeButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtils.getPrimaryColor(requireContext())),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        binding.refreshLayout.setOnRefreshListener(
            PullRefreshListener(this)
        )

        binding.refreshLayout.setOnLoadListener(
            LoadMoreStarter(this)
        )

        // Tapping the empty view retries through the same path as refresh().
        binding.emptyState.emptyView.setOnClickListener {
            refresh()
        }
    }

    override fun bindListeners() {

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so they never
        // touch a released binding.
        viewModel.hotNewsState.observe(
            viewLifecycleOwner, ListRefreshObserver(this)
        )

        viewModel.newsState.observe(
            viewLifecycleOwner, ListChangeObserver(this)
        )
    }

    override fun loadData() {
        // Missing arguments or missing keys both give an empty string, so itemId and title are
        // never null.
        val itemId = arguments?.getString(o000OOO.oOooo0O(byteArrayOf(), 111), "") ?: ""
        val title = arguments?.getString(Base64Decryptor.decrypt(byteArrayOf(), 245), "") ?: ""
        binding.titleView.text = title
        binding.refreshLayout.isRefreshing = true
        // These fields are set before refresh(true), so the first request already uses this item's
        // cursor, channel and config.
        viewModel.let { model ->
            model.lastCursor = itemId

            model.channelId = title

            model.config = SessionConfig.getInstance().getEntry(itemId)

            // Request an ad when none is available yet
            if (!AdManager.getInstance().hasAd(o000OOO.oOooo0O(byteArrayOf(), 233))) {
               AdManager.getInstance().showDefault(Base64Decryptor.decrypt(byteArrayOf(), 103))
            }

            model.refresh(true)
        }
    }

    fun refresh() {
        // When config is null, the pause call is skipped.
        viewModel.config?.onPause()

        // Hide empty view before loading
        binding.emptyState.emptyView.isVisible = false
        // Only show the refresh indicator if not already loading
        if (!binding.refreshLayout.o0OOO000) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.refresh(true)
    }
}
