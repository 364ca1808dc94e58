/*
 * Fragment that shows a four-column grid of tags and a four-column grid of phrase items. It feeds
 * the activity-scoped view model's LiveData into observer classes, which receive this fragment.
 * Tapping an item attaches the tag's label to the selected entry and asks the view model for a
 * reward. The receive button saves changes only once remainingCount drops to zero or below. The
 * adapter, overlayView, remainingCount and job fields are shared with those observers.
 */
package com.mc.cpyr.module_phrase.ui

import app.core.module.phrase.databinding.PhraseFragmentBinding
import app.running.core.data.model.Tag
import app.config2.GoldBalanceHelper
import phrase.flow.adapter.PhraseTagAdapter
import phrase.flow.adapter.PhraseAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ad.dialog.AdShower
import app.cache.expiry.LotteryAnimManager
import app.cache.expiry.LottieOverlay
import app.debug.EventDispatcher
import app.phrase.ui.observers.ItemChangeObserver
import app.phrase.ui.observers.PhraseCountObserver
import app.phrase.ui.observers.PhraseDialogObserver
import app.phrase.ui.observers.PhraseListObserver
import app.phrase.ui.observers.PhraseToolbarListener
import app.phrase.ui.observers.PhraseViewModel
import app.phrase.ui.observers.PhraseViewModelFactory
import app.phrase.ui.observers.StateObserver
import app.phrase.ui.observers.WalletBalanceObserver
import app.ui.fragment.BindingFragment
import app.work.network.NetworkUpdateScheduler
import app.sdk.core.config.remote.RemoteConfigManager
import app.sdk.core.config.remote.entity.RemoteConfig

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R

import kotlinx.coroutines.Job

import app.strings.lookup.codes.decoder.StringDecoder

import app.crypto.base64.Base64Decryptor

@Route(path = "/phrase/new")
class PhraseFragment : BindingFragment<PhraseFragmentBinding>(), View.OnClickListener {
    /**
     * Stays null until other code assigns it, and getCurrentItemView returns null while it is
     * null.
     */
    var adapter: PhraseAdapter? = null
    var state: PhraseTagAdapter? = null
    var overlayView: View? = null
    /**
     * Starting at Int.MAX_VALUE makes the receive button do nothing until other code lowers this
     * to 0 or below.
     */
    var remainingCount: Int? = Int.MAX_VALUE
    /**
     * Scoped to the activity, so the same PhraseViewModel outlives this fragment's view and is
     * shared with anything else in the activity that uses this class.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    /**
     * Created the first time removeOverlay runs.
     */
    val stateLazy = lazy {
        LottieOverlay()
    }

    /**
     * Cancelled in onDestroyView if set.
     */
    var job: Job? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs once, when the class is first loaded.
         */
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 241)
        }
    }

    override fun loadContent() {
        LotteryAnimManager.instance.setModel(Model.PHRASE)
        EventDispatcher.AdSdkFacade.onEvent(StringDecoder.decode(byteArrayOf(), 116))
        val tagList = getBinding().tagList
        tagList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        val phraseList = getBinding().phraseList
        phraseList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        val result = RemoteConfigManager.getInstance().configLiveData.value
        if (result != null) {
            val config = result.data as RemoteConfig
        }
        getBinding().toolbar.setToolbarListener(PhraseToolbarListener(this))
        getBinding().receiveButton.setOnClickListener(this)
        // Balance updates are tied to the fragment's own lifecycle, while the view-model streams
        // below are tied to the view's lifecycle and stop in onDestroyView.
        GoldBalanceHelper.balanceLiveData.observe(this, WalletBalanceObserver(this))
        getViewModel().phraseGroupsLiveData.observe(viewLifecycleOwner, PhraseListObserver(this))
        getViewModel().answerStateLiveData.observe(viewLifecycleOwner, StateObserver(this))
        getViewModel().positionLiveData.observe(viewLifecycleOwner, ItemChangeObserver(this))
        getViewModel().pageLiveData.observe(viewLifecycleOwner, PhraseCountObserver(this))
        getViewModel().dialogLiveData.observe(viewLifecycleOwner, PhraseDialogObserver(this))
        val adId = StringDecoder.decode(byteArrayOf(), 196)
        val adContainer = getBinding().adContainer
        // The callback receives each ad status, and only the ordinal-3 status sends an event.
        AdShower.show(adId, adContainer, this) { status: AdStatus ->
            // Reported only for the ad status with ordinal 3
            if (status.ordinal == 3) {
                EventDispatcher.AdSdkFacade.onEvent(StringDecoder.decode(byteArrayOf(), 16))
            }
        }
    }

    override fun releaseBinding() {
    }

    override val layoutId: Int
        get() = R.layout.cne

    /**
     * The guards run in order: network check with a toast, overlay removal, null tag, then the
     * isRunning check that rejects taps while a request is in progress.
     */
    inner class ItemClickListener : PhraseAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, tag: Tag?) {
            if (!NetworkUpdateScheduler.isEnabled) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.ayl),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            removeOverlay()
            if (tag == null) {
                return
            }
            val viewModel = getViewModel()
            val activity = requireActivity()
            if (viewModel.isRunning) {
                return
            }
            // Set before the lookups. Only the missing-data branch below clears it again.
            viewModel.isRunning = true
            viewModel.isEditing = true
            val selected = viewModel.phraseGroupsLiveData.value
            if (selected == null) {
                viewModel.showToast(StringDecoder.decode(byteArrayOf(), 111))
                viewModel.isRunning = false
                return
            }
            // Flattens level and rank into a list index. For example, level 2 and rank 1 give
            // 4*2+1 = 9.
            val index = 4 * selected.level + selected.rank
            val data = selected.items[index]
            data.note = tag.label
            // Set on the main thread, so ItemChangeObserver sees the entry with its new note
            // before requestReward runs.
            viewModel.positionLiveData.value = data
            viewModel.requestReward(data, tag, activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Copied into a local so the null check and the cancel use the same reference.
        val task = job
        if (task != null) {
            task.cancel()
        }
        // Detaches any overlay so it does not stay attached to a parent after the view is gone.
        removeOverlay()
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and clicks from other views fall through to the empty branch.
        when (v ?: return) {
            getBinding().receiveButton -> {
                if (this.remainingCount!! > 0) {
                    return
                }
                val viewModel = getViewModel()
                val activity = requireActivity()
                viewModel.saveChanges(activity)
            }

            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun getViewModel(): PhraseViewModel {
        return viewModelLazy.value
    }

    /**
     * Forces the lazy overlay to exist, detaches overlayView only when its parent is a ViewGroup,
     * and always clears the reference.
     */
    fun removeOverlay() {
        val overlay = stateLazy.value
        val view = this.overlayView
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        overlayView = null
    }

    /**
     * Returns the icon of the visible row whose layout position equals the selected phrase's
     * index. It returns null when nothing is selected, the adapter is unset, or that row is not
     * laid out as a PhraseViewHolder.
     */
    fun getCurrentItemView(): View? {
        val data = getViewModel().getSelectedPhrase() ?: return null
        if (this.adapter == null) {
            return null
        }
        val adapter = getBinding().phraseList
        val holder = adapter.findViewHolderForLayoutPosition(data.index)
        if (holder is PhraseAdapter.PhraseViewHolder) {
            return holder.icon
        }
        return null
    }
}
