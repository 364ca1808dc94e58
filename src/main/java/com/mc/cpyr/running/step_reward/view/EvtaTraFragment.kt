/*
 * Shows a step-reward screen: it builds up to five reward slots from the activity-scoped
 * CountViewModel, binds each slot to one of five layout groups, and fills in a step-count label
 * and progress bar. It also wires the close and show-dialog buttons and loads an ad into a
 * container. onActivityCreated fills rewardItems first and then binds every entry. Later,
 * RewardObserver rebinds one position through bindRewardItem after a reward is claimed. A
 * preference counter moves the guide animation from 1 to 2 to 3 as the first slot changes state.
 */
package com.mc.cpyr.running.step_reward.view

import app.evtatra.dialog.RewardObserver
import app.model.flags.KeyValuePair
import app.common.util.PreferenceStore
import core.base.ui.common.fragment.binding.BaseFragment
import app.feed.main.module.count.viewmodel.CountViewModel
import core.running.app.feature.step.databinding.StepRewardBinding
import app.ad.dialog.AdShower
import app.evtatra.dialog.AdStatusHandler
import app.evtatra.dialog.CloseClickListener
import app.evtatra.dialog.ShowDialogClickListener
import app.config2.GoldBalanceHelper
import app.util.ToastUtil
import app.permission.ui.ViewClickUtils
import app.debug.EventDispatcher
import core.base.ui.common.report.scene.SceneResult
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R

@Route(path = "/step/reward/main")
class EvtaTraFragment : BaseFragment<StepRewardBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Runs once, when the companion object is initialized. Its return value is discarded.
         */
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 141)
        }
    }

    /**
     * Scoped to the host activity, so other screens in that activity share this instance. It must
     * not be read before the fragment is attached, because requireActivity throws then.
     */
    val viewModel: CountViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(CountViewModel::class.java)
    }

    /**
     * Kept as a field so that clicks and observers can refer to it. Index i of this list is shown
     * in layout group i, as mapped in bindIndexedItem.
     */
    val rewardItems = mutableListOf<KeyValuePair>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StepRewardBinding {
        return StepRewardBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        SceneResult.record(Base64Decryptor.decrypt(byteArrayOf(), 105))
        EventDispatcher.dispatch(Base64Decryptor.decrypt(byteArrayOf(), 197))

        // Trace with fetchPageCount 2 and getPageCount 3000: two primaryLabel entries are added.
        // Indices 2, 3 and 4 are all below their thresholds, so three tertiaryLabel entries
        // follow, for five in all. A null fetchPageCount leaves the list empty.
        rewardItems.apply {
            clear()
            // One entry per pending reward, then milestone slots filled up to five entries
            addAll(viewModel.fetchPageCount()?.let {
                val result = mutableListOf<KeyValuePair>().apply {
                    if (viewModel.fetchPageCount()!! > 0) {
                        // The range 0..n includes n, but the break at i == n stops first, so
                        // exactly n entries are added.
                        for (i in 0..viewModel.fetchPageCount()!!) {
                            if (i == viewModel.fetchPageCount()) break
                            add(KeyValuePair(KeyValuePair.primaryLabel, Base64Decryptor.decrypt(byteArrayOf(), 155)))
                        }
                    }
                }
                // Filling starts at the current size, so the when never sees index 0. A count of
                // five or more skips the milestone slots entirely.
                if (result.size < 5) {
                    if (result.size == 0) {
                        // This ensures slot 0 exists before the fill loop. The fill loop then
                        // starts at index 1.
                        result.add(viewModel.createKey())
                    }
                    for (i in result.size..4) {
                        when (i) {
                            1 -> {
                                // Each later slot stays a tertiaryLabel milestone until
                                // getPageCount reaches its threshold: 2500, 5000, 7500 or 10000
                                // for slots 1 to 4. Once the threshold is reached, the slot is
                                // replaced by createKey().
                                if (viewModel.getPageCount()!! < 2500) {
                                    result.add(KeyValuePair(KeyValuePair.tertiaryLabel, StringDecoder.decode(byteArrayOf(), 3)))
                                } else {
                                    result.add(viewModel.createKey())
                                }
                            }
                            2 -> {
                                if (viewModel.getPageCount()!! < 5000) {
                                    result.add(KeyValuePair(KeyValuePair.tertiaryLabel, Base64Decryptor.decrypt(byteArrayOf(), 210)))
                                } else {
                                    result.add(viewModel.createKey())
                                }
                            }
                            3 -> {
                                if (viewModel.getPageCount()!! < 7500) {
                                    result.add(KeyValuePair(KeyValuePair.tertiaryLabel, Base64Decryptor.decrypt(byteArrayOf(), 1)))
                                } else {
                                    result.add(viewModel.createKey())
                                }
                            }
                            4 -> {
                                if (viewModel.getPageCount()!! < 10000) {
                                    result.add(KeyValuePair(KeyValuePair.tertiaryLabel, StringDecoder.decode(byteArrayOf(), 215)))
                                } else {
                                    result.add(viewModel.createKey())
                                }
                            }
                        }
                    }
                }
                result
            } ?: emptyList<KeyValuePair>())
        }

        for (item in rewardItems.withIndex()) {
            bindIndexedItem(item)
        }

        binding.apply {
            tvStepCount.text = "${Base64Decryptor.decrypt(byteArrayOf(), 46)}${viewModel.getPageCount()}"
            // 10000 steps fill the progress bar
            val progress = when (viewModel.getPageCount()) {
                0 -> {
                    progressSteps.setProgress(0)
                    null
                }
                else -> {
                    viewModel.getPageCount()?.let {
                        (it / 10000f * 100).toInt()
                    }
                }
            }
            progress?.let {
                progressSteps.setProgress(it)

            }

            ivClose.setOnClickListener(CloseClickListener(this@EvtaTraFragment))
            btnShowDialog.setOnClickListener(ShowDialogClickListener(this@EvtaTraFragment))

            // The ad loads into flAdContainer. Load status is reported to AdStatusHandler.
            AdShower.instance.loadAd(
                Base64Decryptor.decrypt(byteArrayOf(), 229),
                flAdContainer,
                requireActivity(),
                callback = AdStatusHandler
            )
        }
    }

    /**
     * Indices 0 to 4 each get their own group. Any higher index, which only occurs when
     * fetchPageCount exceeds five, is bound to the first group again and overwrites it.
     */
    fun bindIndexedItem(item: IndexedValue<KeyValuePair>) {
        when (item.index) {
            0 -> bindItemView(binding.clRewardFirst, item.value, item.index)
            1 -> bindItemView(binding.clRewardSecond, item.value, item.index)
            2 -> bindItemView(binding.clRewardThird, item.value, item.index)
            3 -> bindItemView(binding.clRewardFourth, item.value, item.index)
            4 -> bindItemView(binding.clRewardFifth, item.value, item.index)
            else -> bindItemView(binding.clRewardFirst, item.value, item.index)
        }
    }

    /** Binds the item at a position again (RewardObserver, once its reward is taken). */
    fun bindRewardItem(item: Pair<Int, KeyValuePair>) = bindIndexedItem(IndexedValue(item.first, item.second))

    /**
     * Only the first child of the group is used, and it must be a TextView or the cast throws. The
     * look and click behaviour depend on the label in pair.first. A label other than the three
     * handled here leaves the view unchanged.
     */
    fun bindItemView(group: ViewGroup, pair: KeyValuePair, position: Int) {
        (group.getChildAt(0) as TextView).apply {
            when (pair.first) {
                KeyValuePair.primaryLabel -> {
                    // The guide animations are touched only for the slot at DEFAULT_POSITION. The
                    // stored counter must read 2 here. Writing 3 afterwards makes this switch
                    // happen once.
                    if (position == DEFAULT_POSITION) {
                        if (PreferenceStore.instance.readTotal() == 2) {
                            binding.lottieGuideClaim.visibility = View.GONE
                            binding.lottieGuideDone.visibility = View.VISIBLE
                            binding.lottieGuideDone.repeatCount = LottieDrawable.INFINITE
                            binding.lottieGuideDone.playAnimation()
                            PreferenceStore.instance.writeCounter(3)
                        }
                    }
                    // The text is hidden rather than gone, so the slot keeps its size while
                    // showing the f29 background.
                    visibility = View.INVISIBLE
                    group.background = this@EvtaTraFragment.resources.getDrawable(R.drawable.f29, null)
                    // The click is debounced, so rapid taps show at most one toast per debounce
                    // window.
                    ViewClickUtils.onDebouncedClick(group) {
                        ToastUtil.show(Base64Decryptor.decrypt(byteArrayOf(), 43))
                    }
                }
                KeyValuePair.secondaryLabel -> {
                    if (position == DEFAULT_POSITION) {
                        // This fires only when the counter is 1 and advances it to 2. The
                        // primaryLabel branch can then finish the guide sequence later.
                        if (PreferenceStore.instance.readTotal() == 1) {
                            binding.lottieGuideClaim.visibility = View.VISIBLE
                            binding.lottieGuideClaim.repeatCount = LottieDrawable.INFINITE
                            binding.lottieGuideClaim.playAnimation()
                            PreferenceStore.instance.writeCounter(2)
                        }
                    }
                    visibility = View.VISIBLE
                    text = pair.second
                    group.background = this@EvtaTraFragment.resources.getDrawable(R.drawable.o9y, null)
                    // Each click starts a balance update and observes its result for the lifetime
                    // of this view. RewardObserver receives the slot's position so that the
                    // matching slot can be rebound afterwards.
                    group.setOnClickListener {
                        GoldBalanceHelper.updateBalance(
                            requireContext(),
                            GoldType.STEP_REWARD,
                            GoldBalanceHelper.getLimitSource(GoldType.STEP_REWARD)?.limit().toString(),
                            Base64Decryptor.decrypt(byteArrayOf(), 240),
                            System.currentTimeMillis().toString()
                        )?.observe(viewLifecycleOwner, RewardObserver(this@EvtaTraFragment, position))
                    }
                }
                KeyValuePair.tertiaryLabel -> {
                    visibility = View.VISIBLE
                    text = pair.second
                    group.background = this@EvtaTraFragment.resources.getDrawable(R.drawable.nor, null)
                    // Milestone slots share one stateless listener, which only shows a toast.
                    group.setOnClickListener(EmptyClickListener)
                }
            }
        }
    }

    override fun onPlaceholderShown() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single object serves every tertiaryLabel slot, so it holds no per-slot state.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.show(Base64Decryptor.decrypt(byteArrayOf(), 218))
        }
    }

}
