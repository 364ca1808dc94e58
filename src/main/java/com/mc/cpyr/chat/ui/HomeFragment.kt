/*
 * Runs the conversation-list screen. observeData attaches the lazily built ConversationAdapter to
 * the RecyclerView, follows the shared BalanceManager balance to show or hide an animation, and
 * sets up retry on the state layout. onLazyInit registers HomeListObserver2 on moreSessions and
 * then starts HomeStateCollector in lifecycleScope. A red packet opens in one of two ways:
 * openRedPacket shows OpenRedPacketDialogFragment and, on result 1, posts an AwardAdRunnable 200
 * ms later, or an OpenRedPacketEvent marks the last red packet in the list as clicked. The view
 * model is scoped to the activity, so its state is shared with other fragments of that activity.
 */
package com.mc.cpyr.chat.ui

import app.chat.feature.home.model.RedPacketMessage
import app.chat.feature.home.model.RedPacketRecord
import app.chat.feature.home.databinding.FragmentHomeBinding
import app.chat.feature.home.viewmodel.HomeViewModel
import app.chat.feature.home.viewmodel.HomeViewModelFactory
import app.chat.home.AwardAdRunnable
import app.chat.home.AwardAdCapture
import app.chat.home.HomeStateCollector
import app.chat.home.HomeListObserver2
import app.chat.feature.home.list.ConversationAdapter
import app.chat.home.ItemClickListener
import app.chat.home.HomeScrollListener
import app.chat.feature.home.event.OpenRedPacketEvent
import app.chat.feature.wallet.data.manager.BalanceManager
import app.chat.feature.common.ui.window.SystemBars
import app.ui.base.binding.BaseBindingFragment
import app.base.util.report.StatReporter
import app.sdk.service.ad.preload.AdPreloader
import app.debug.EventDispatcher
import app.store.local.cache.core.memory.DataCache
import support.text.TextDecoder

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.utils.ValueAnimManager
import com.xandroidmw.zxctsoptic.R

import kotlinx.coroutines.launch

import app.strings.lookup.codes.decoder.StringDecoder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/chat/fragment/conversationList")
class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun openLatestMessage(fragment: HomeFragment) {
            fragment.apply {
                val item = adapter.data[0] as RedPacketMessage
                openRedPacket(item, 0, true)
                isPendingOpen = false // 处理后重置标记
            }
        }

        /**
         * getHomeBinding and getBinding return the same binding so that code outside the class can
         * reach it.
         */
        @JvmStatic
        fun getHomeBinding(fragment: HomeFragment): FragmentHomeBinding = fragment.binding

        @JvmStatic
        fun getBinding(fragment: HomeFragment): FragmentHomeBinding = fragment.binding

        @JvmStatic
        fun getConversationId(fragment: HomeFragment): String? = fragment.viewModel.conversationId
    }
    var isVisibleToUser: Boolean = false
    var isPendingOpen: Boolean = false
    lateinit var conversationId: String
    var progressRatio: Float = 432f / 1000f
    val imWork by lazy { IMWork() }
    private val animManager: ValueAnimManager by lazy {
        ValueAnimManager(this)
    }

    /**
     * Built on first access. Clicks on child views with id pxv go to an ItemClickListener that
     * holds this fragment.
     */
    val adapter by lazy {
        ConversationAdapter().apply {
            addChildClickViewIds(R.id.pxv)
            setOnItemChildClickListener(ItemClickListener(this@HomeFragment))
        }
    }

    override fun initViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.jo7
    }

    /**
     * Dispatches one event on setup and another on each entry-view click, then navigates through
     * ARouter with a string extra, using the activity as the navigation context.
     */
    override fun initDialogView() {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 89))
        binding.entryView.setOnClickListener {
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 139))
            val act = requireActivity()
            val extra = StringDecoder.decode(byteArrayOf(), 38)
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 18))
                .withString(TextDecoder.decode(byteArrayOf(), 247), extra)
                .navigation(act)
        }
    }

    /**
     * 当手动打开红包
     */
    fun openRedPacket(
        item: RedPacketMessage,
        position: Int,
        isSelfClick: Boolean
    ) {
        // A message whose read state is already CLICK returns early, so its dialog is never shown
        // twice.
        if (item.readState.get() == MsgReadState.CLICK.state) {
            return
        }
        if (item.type == MsgType.NEW_PACKET.type) {
            EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 106))
        } else {
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 253))
        }

        // Only result 1 from the dialog triggers the follow-up. Any other result does nothing.
        OpenRedPacketDialogFragment(isSelfClick).apply {
            this.redPacket = item
            onResultCallback = {
                if (it == 1) {
                    if (item.type == MsgType.NEW_PACKET.type) {
                        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 30))
                    } else {
                        EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 157))
                    }

                    // Posting on the recycler view runs the runnable on the main thread after 200
                    // ms. The capture carries the item, its position and the click origin.
                    this@HomeFragment.binding.recyclerView.postDelayed(AwardAdRunnable(AwardAdCapture(this@HomeFragment, item, position, isSelfClick)), 200)
                }
            }
        }.show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 111))
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to the activity, so every call returns the same instance. The factory is used
        // only when that instance is first created.
        return ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(HomeViewModel::class.java)
    }



    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()

        // Reading an uninitialized lateinit throws, so the refresh and the ad preload run only
        // after conversationId has been set. System bars are updated on every resume.
        if (::conversationId.isInitialized) {
            viewModel.refreshConversation(conversationId)
            AdPreloader.instance.preload(requireContext(), 900, 0)
        }
        SystemBars.update(requireActivity(), true)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which this handler needs because it
     * mutates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openRedPacketEvent(event: OpenRedPacketEvent) {
        // The loop keeps overwriting index, so it ends at the last RedPacketMessage. For example,
        // with red packets at 1 and 4, index is 4. With none, index stays -1, getOrNull yields
        // null and the method returns.
        var index = -1
        for ((i, entry) in adapter.data.withIndex()) {
            if (entry is RedPacketMessage) {
                index = i
            }
        }

        val item = adapter.data.getOrNull(index) as? RedPacketMessage ?: return
        val cache = DataCache.getInstance()
        // The item and a RedPacketRecord built from the event's fields go into the cache under two
        // keys before the view model is updated.
        cache.put(StringDecoder.decode(byteArrayOf(), 99), item)
        val recordKey = StringDecoder.decode(byteArrayOf(), 110)
        cache.put(recordKey, RedPacketRecord(event.packetId, event.amount, event.remark))
        StatReporter.report(requireContext(), TextDecoder.decode(byteArrayOf(), 79))
        viewModel.updateMessage(item, true)
        val conversationAdapter = adapter
        // Setting CLICK makes any later openRedPacket call on this item return early.
        item.readState.set(MsgReadState.CLICK.state)
        if (index < conversationAdapter.data.size) {
            // Writes the same object back and rebinds only that row.
            conversationAdapter.data[index] = item
            conversationAdapter.notifyItemChanged(index)
        }
    }

    override fun observeData() {
        super.observeData()
        // createViewModel returns the same activity-scoped instance that viewModel holds.
        binding.setViewModel(createViewModel())

        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        viewModel.scrollDirectBottom.set(true)
        val scrollListener = HomeScrollListener(this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        // The observer is bound to this fragment's lifecycle and writes each balance value into
        // balanceText.
        BalanceManager.balance.observe(this, Observer {
            binding.balanceText.text = it.toString()
            // At 3000 or more the animation is shown and started only if it is not already
            // playing. A lower or null balance hides it and calls Oooooo0.
            if (BalanceManager.balance.value != null && BalanceManager.balance.value!! >= 3000) {
                binding.lottieView.visibility = View.VISIBLE
                if (!binding.lottieView.isAnimating) {
                    binding.lottieView.playAnimation()
                }
            } else {
                binding.lottieView.visibility = View.GONE
                app.data.snapshot.Oooooo0()
            }
        })

        // Scrolls only on true values, to the last index (size - 1).
        viewModel.scrollToLastEvent.observe(this) {
            if (it) {
                binding.recyclerView
                    .smoothScrollToPosition(adapter.data.size - 1)
            }
        }

        binding.stateLayout.let {
            // Retry ignores the view and state arguments and reruns the same collection.
            it.onRetry = { view, state ->
                loadData()
            }
            // The layout starts in its loading state.
            it.showLoading()
        }
    }

    private fun loadData() {
        // The collection runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            HomeStateCollector(this@HomeFragment).collect()
        }
    }

    override fun onLazyInit() {
        // The load-more page goes on top; the state collector lists the server's first conversation with its unread
        // count, and starts the polling service (HomeSessionConsumer)
        viewModel.moreSessions.observe(this, HomeListObserver2(this))
        // The list observer is registered before collection starts.
        loadData()

    }
}
