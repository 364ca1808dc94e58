/*
 * Shows a full-screen red packet detail dialog. It reads a packet or a message item from
 * ApiResult, fills the header from it, and then either loads a list of records or asks
 * SnapshotViewModel for an award. createBinding does all the setup: it inflates the layout, wires
 * three click listeners that receive this fragment, and subscribes observers to the view model's
 * details, packetCount and loading streams. It then branches on which cached object it found.
 * Closing goes through dismissWithResult, which hands resultPair back before dismissing.
 */
package com.mc.cpyr.chat.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.debug.EventDispatcher
import com.base.util.ext.Pglide
import com.base.util.ext.log
import app.config3.ConfigStore
import app.chat.home.PacketCountObserver
import app.chat.home.RedPackClickListener
import app.chat.home.RedPackClickListener2
import app.chat.home.RedPackClickListener3
import app.chat.home.RedPackDetailObserver
import app.chat.home.RedPackHolderFactory
import app.chat.home.RedPackObserver
import com.chat.app.home.databinding.RedPackDetailBinding
import app.message.model.MessageItem
import app.message.model.MessageViewModel
import com.chat.app.home.model.toViewModel
import com.chat.app.home.viewmodel.SnapshotViewModel
import com.chat.app.home.viewmodel.ViewModelFactory
import com.common.base.app.fragment.OnboardingFragment
import com.common.base.app.support.cache.ApiResult
import com.common.base.app.support.config.Config
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.rgp.model.data.AwardScene
import com.mc.cpyr.rgp.model.data.MsgType
import app.strings.lookup.codes.decoder.StringDecoder
import app.crash.DateFormatter
import app.overlay.view.LottieOverlay
import com.xandroidmw.zxctsoptic.R
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import oO0O0O0.oo00OOOO.o000OOO

/**
 * openNow only decides whether dismissWithResult reports the close source, and Pair<Int, Int> is
 * the result type passed to setResult.
 */
@Route(path = "/chat/fragment/chatAward")
class RedPackDetailFragment(private val openNow: Boolean = false) : OnboardingFragment<Pair<Int, Int>>() {

    companion object {
        private const val defaultCount = 0

        /**
         * Exposes the private binding to code that holds only the fragment. Reading it before
         * createBinding runs throws, because binding is lateinit.
         */
        @JvmStatic
        fun getBinding(fragment: RedPackDetailFragment): RedPackDetailBinding = fragment.binding

        /**
         * Calling this creates the overlay on first use, since pageState is lazy.
         */
        @JvmStatic
        fun getPageState(fragment: RedPackDetailFragment): LottieOverlay = fragment.pageState

        /** Closes the page, saying what closed it. */
        @JvmStatic
        fun closePage(fragment: RedPackDetailFragment, source: String) = fragment.dismissWithResult(source)
    }

    private lateinit var binding: RedPackDetailBinding

    var rootView: View? = null

    var packet: MessageViewModel? = null

    // Result handed back when the dialog is dismissed
    var resultPair: Pair<Int, Int>? = null
    /**
     * Delegated to resultPair through a property reference, so both names read and write one
     * value. When it is null, dismissWithResult sets no result.
     */
    var pendingResult: Pair<Int, Int>? by this::resultPair

    private var messageItem: MessageItem? = null

    private val pageState by lazy {
        LottieOverlay(o000OOO.oOooo0O(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 81))
    }

    /**
     * Format pattern passed to DateFormatter for every hint that loadRecords sets.
     */
    private val dateFormat = StringDecoder.decode(byteArrayOf(), 214)

    /**
     * Only MessageViewModel rows are registered, and loadRecords fills the adapter with nothing
     * but such items.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register<MessageViewModel>(RedPackHolderFactory(R.layout.lgh))
        }
    }

    // Shared with the hosting activity
    val viewModel: SnapshotViewModel by lazy {
        // Scoped to the activity, so the host and its other fragments share this instance and it
        // outlives the dialog.
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(SnapshotViewModel::class.java)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        // Not attached to the container here; the binding is returned to the caller instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.k_h, container, false)

        // Runs each time the view is built, so a recreated view reports the event again.
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 17))

        binding.closeButton.setOnClickListener(RedPackClickListener2(this))

        binding.actionButton.setOnClickListener(RedPackClickListener3(this))

        binding.progressText.setOnClickListener(RedPackClickListener(this))

        // Record list
        binding.recordList.layoutManager = LinearLayoutManager(requireContext())

        binding.recordList.adapter = adapter

        // Both lookups use as?, so a missing entry or one of another type gives null and steers
        // the branch below.
        packet = ApiResult.instance.get(StringDecoder.decode(byteArrayOf(), 248)) as? MessageViewModel

        messageItem = ApiResult.instance.get(StringDecoder.decode(byteArrayOf(), 222)) as? MessageItem

        // Detail list
        viewModel.details.collector(this, RedPackDetailObserver(this))

        viewModel.packetCount.collector(this, PacketCountObserver(this))

        // Loading overlay
        viewModel.loading.collector(this, RedPackObserver(this))

        packet?.let {

            binding.avatarImage.Pglide(it.avatarUrl, true, placeholder = it.placeholder)

            binding.amountLabel.text = "${it.amountText}${StringDecoder.decode(byteArrayOf(), 135)}"
        }

        // Message details
        messageItem?.let {

            binding.messageLabel.text = getString(R.string.n13, it.readState.toString(), it.sender)

        }

        // A message item wins even when a packet is also present. With neither, only a log line is
        // written. Packet types other than the two checked fetch no award but still collect
        // amounts and show progress.
        if (messageItem != null) {

            // messageItem is a var, so the null check above does not smart-cast it, hence the !!.
            loadRecords(messageItem!!.messageText)

        } else if (packet == null) {

            log(o000OOO.oOooo0O(byteArrayOf(), 156))

        } else {

            if (packet!!.type == MsgType.NEW_PACKET.type) {
                // New user red packet
                viewModel.fetchAward(StringDecoder.decode(byteArrayOf(), 24), AwardScene.new.name)

            } else if (packet!!.type == MsgType.RED_PACKET.type) {

                // Common red packet
                viewModel.fetchAward(o000OOO.oOooo0O(byteArrayOf(), 55), AwardScene.common.name)
            }

            viewModel.collectAmounts()

            // Progress
            progress = Random.nextDouble(82.0, 96.99).toFloat()

            // progress was just drawn from [82.0, 96.99), for example 90.5, and goes into the nn3
            // string, whose HTML markup Html.fromHtml turns into styled text.
            binding.progressText.text = Html.fromHtml(
                getString(
                    R.string.nn3,
                    progress,
                    StringDecoder.decode(byteArrayOf(), 232)
                )
            )
        }

        return binding

    }

    override fun setupWindow(window: Window) {

        // Together with the transparent status bar and layout flags below, the content draws under
        // the status bar across the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or

                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The cutout mode field exists only from API 28. Short edges lets content extend into a
        // notch on the short sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

        }

    }

    override fun configCount(): Int{
        return Config.count()
    }

    override fun configHeight(): Int{
        return Config.height()
    }

    /**
     * Supplies (0, 0) as this fragment's default result.
     */
    override fun bindingBtnInterface(): ReactiveFragmentResultObserver<Pair<Int, Int>> {

        return object : ReactiveFragmentResultObserver<Pair<Int, Int>>() {

            override fun defaultResult(): Pair<Int, Int> {

                return Pair(0, 0)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Set in onCreate, before the dialog is built, so the full-screen style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, com.qq.e.R.style.DialogFullScreen)

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // The model is activity-scoped, so packetCount is told to withdraw with null when this
        // view goes away.
        viewModel.packetCount.withdrawNote(null)

    }

    override fun initData() {}

    /** The view model that asks for the awards. */
    fun awardModel(): SnapshotViewModel = viewModel

    // Reports the close source when opened directly, then dismisses with the pending result
    fun dismissWithResult(source: String) {

        // The event is reported only when the constructor got openNow = true, with one parameter
        // holding the source.
        if (openNow) {
            val params = HashMap<String, String>()
            params[StringDecoder.decode(byteArrayOf(), 251)] = source
            EventDispatcher.reportEvent(StringDecoder.decode(byteArrayOf(), 144), params)
        }

        // Copied to a local so the null check smart-casts. When it is null, no result is set but
        // the dialog still closes.
        val pair = resultPair
        if (pair != null) {
            setResult(pair)
        }

        // Allowing state loss keeps this from throwing when it runs after onSaveInstanceState.
        dismissAllowingStateLoss()

    }

    /**
     * Value used until the packet branch of createBinding replaces it with a random one.
     */
    var progress = 88.88f

    fun loadRecords(msg: String) {

        // lifecycleScope ends collection when the fragment is destroyed.
        lifecycleScope.launch {

            // Asks for 5 to 9 records, because nextInt's upper bound is exclusive.
            val flow = viewModel.repository.localQueryFlow(Random.nextInt(5, 10))

            // Upstream exceptions end the flow without reaching the UI. flowOn runs the query on
            // IO while collect stays on the launching dispatcher.
            flow.catch {

            }.flowOn(Dispatchers.IO).collect { result ->

                if (result.isSuccess()) {

                    // A null or empty list leaves the adapter's previous items in place.
                    result.getOrNull()?.let { list ->

                        if (list.isNotEmpty()) {

                            // Starts from now; the assistant entry takes this time and each record
                            // steps further back.
                            var timestamp = System.currentTimeMillis()

                            val items = mutableListOf<Any>()

                            // Assistant entry goes first
                            ConfigStore.load()?.let {
                                // Nickname as display name, fallback when blank
                                val display = it.nickName.takeIf { n -> !n.isNullOrBlank() }
                                    ?: o000OOO.oOooo0O(byteArrayOf(), 143)

                                // Built only when ConfigStore has data, so without it the list
                                // holds records alone.
                                val model = MessageViewModel(
                                    avatarUrl = it.head,
                                    sender = display,
                                    messageText = ObservableField(msg)
                                )

                                model.hint.set(DateFormatter.formatTimestamp(timestamp, dateFormat))

                                items.add(model)
                            }

                            // Records, each one a little earlier than the previous
                            list.forEach {

                                // Each step goes back 10 to 299 seconds. Starting at 12:00:00 with
                                // steps of 60 s and then 120 s, the records show 11:59:00 and
                                // 11:57:00.
                                timestamp -= Random.nextInt(10, 300) * 1000L

                                val m = it.toViewModel()

                                // time gets a random number from 200 to 499, stored as text.
                                m.time.set(Random.nextInt(200, 500).toString())

                                m.hint.set(DateFormatter.formatTimestamp(timestamp, dateFormat))

                                items.add(m)

                            }

                            adapter.items = items  // Replaces the old list

                            // A full refresh, because the whole list was swapped rather than
                            // edited.
                            adapter.notifyDataSetChanged()

                        }

                    }

                } else {

                    // A failed result is reported and the adapter keeps its previous items.
                    result.reportError()

                }

            }

        }

    }

}
