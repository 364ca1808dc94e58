package app.core.ui.feature.news.tabs.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.SignInViewState
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import app.model3.CacheKey
import app.news.single.coroutines.TabViewModel
import app.news.single.coroutines.TabViewModelFactory
import app.news.single.coroutines.loadNewsContinuation

/**
 * The single-tab news page (one channel, or the hot news when no channel is given): its view model
 * (app/news/single/coroutines/TabViewModel) loads the first page when the page comes up, the next page when the
 * list is scrolled down to its end, and puts an ad row in every N rows; a first load that fails shows the retry button.
 */
class SingleCoroutines : Fragment() {

    val viewModel: TabViewModel by lazy {
        ViewModelProvider(this, TabViewModelFactory())[TabViewModel::class.java]
    }

    /** The channel this page lists (null: the hot news). */
    var channel: TokenPair? = null

    val adapter = RowAdapter()

    lateinit var list: RecyclerView

    lateinit var retryButton: Button

    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SingleCoroutines.adapter
        }
        retryButton = Button(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(retryButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channel = arguments?.getParcelable(ARG_CHANNEL)
        adapter.label = arguments?.getString(ARG_LABEL) ?: ""
        viewModel.loadState.observe(viewLifecycleOwner) { result -> showPage(result, true) }
        viewModel.reloadState.observe(viewLifecycleOwner) { result -> showPage(result, false) }
        retryButton.setOnClickListener { load(true) }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (dy > 0 && manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    load(false)
                }
            }
        })
        load(true)
    }

    /** Loads the first page ([refresh]) or the next one. */
    fun load(refresh: Boolean) {
        if (loading) return
        loading = true
        retryButton.visibility = View.GONE
        viewModel.launch {
            try {
                loadNewsContinuation(refresh, viewModel, channel)
            } finally {
                loading = false
            }
        }
    }

    private fun showPage(result: ApiResult<List<MediaItem>>?, first: Boolean) {
        val items = result?.data
        if (result == null || !result.isSuccess() || items == null) {
            if (first && adapter.rows.isEmpty()) retryButton.visibility = View.VISIBLE
            return
        }
        val rows = viewModel.addTabs(requireContext(), first, items)
        if (first) adapter.rows.clear()
        adapter.rows.addAll(rows)
        adapter.notifyDataSetChanged()
    }

    /** The rows of the list: a news item shows its title; an ad row ([CacheKey]) is the frame its ad goes into. */
    class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val rows = mutableListOf<Any?>()

        /** The page's label: the key of the listener a tapped row reports to (the row's observer sets the click). */
        var label = ""

        override fun getItemViewType(position: Int): Int = if (rows[position] is CacheKey) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == 1) FrameLayout(parent.context) else TextView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is MediaItem) {
                (holder.itemView as TextView).text = row.description
                row.observer?.accept(SignInViewState(label, holder.itemView, listOf(holder.itemView), emptyList()))
            }
        }

        override fun getItemCount(): Int = rows.size
    }

    companion object companion {
        private const val ARG_LABEL = "label"
        private const val ARG_CHANNEL = "channel"

        fun newInstance(label: String, channel: TokenPair?): SingleCoroutines = SingleCoroutines().apply {
            arguments = Bundle().apply {
                putString(ARG_LABEL, label)
                putParcelable(ARG_CHANNEL, channel)
            }
        }
    }
}
