/*
 * Shows a horizontally paging list of step entries loaded by StepDataLoader, with the selected
 * entry's count and two derived figures in the header texts. initView sets up the list, snapping
 * and scroll listener, then observes resultSubject, which appends entries to steps and marks the
 * last loaded item as running. Taps and settled scrolls both go through onStepClick, which moves
 * the running flag and refreshes the header. showProgress turns a raw count into the derived
 * figures.
 */
package com.mc.cpyr.walk_run.module_step.view

import app.walk.core.base.util.format
import app.ui.lifecycle.binding.ItemViewHolder
import app.ad.dialog.AdShower
import app.decoration.LinearSpacingDecoration
import app.walk.core.base.system.bar.ImmersiveHelper
import app.step.listener.StepScrollListener
import app.step.listener.AdStatusHandler
import app.ui.adapter.StepAdapter
import app.ui.state.StepState
import app.step.callback.StepDataLoader
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.binding.screen.ScreenBindingBase
import app.crypto.base64.Base64Decryptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

import common.util.ext.size.dpToPx

@Route(path = "/steep/page/home")
class StepFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * The lazy ViewModel is scoped to this fragment, so getViewModel and the observer in initView
     * share the same instance.
     */
    private val dataLoader: StepDataLoader by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StepDataLoader::class.java)
    }

    override fun getViewModel(): BaseViewModel = dataLoader

    private val adapter = StepAdapter()
    private var steps = ArrayList<StepState>()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return ScreenBindingBase.inflate(inflater, container, false)
    }

    override fun initView() {
        ImmersiveHelper.setImmersive(requireActivity(),true)

        (requireBinding() as ScreenBindingBase).toolbar.setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().finish()
            }
        })


        AdShower.loadAd(
            Base64Decryptor.decodeBase64BytesXor(
                byteArrayOf(), 131
            ), (requireBinding() as ScreenBindingBase).contentFrame,
            this, ItemViewHolder(), AdStatusHandler
        )


        // The same snap helper is handed to StepScrollListener together with this fragment, which
        // exposes selectStep for settled positions.
        val finder = PagerSnapHelper()
        (requireBinding() as ScreenBindingBase).itemList.let { list ->
            list.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false
            )
            list.adapter = adapter
            list.addItemDecoration(
                LinearSpacingDecoration(
                    0, requireContext().dpToPx(4)
                )
            )
            // The adapter reports taps by position, and onStepClick indexes steps with it, so
            // adapter items and steps must stay in the same order.
            adapter.itemClickListener = { position -> onStepClick(position) }
            finder.attachToRecyclerView(list)
            list.addOnScrollListener(StepScrollListener(this, finder))
        }

        dataLoader.resultSubject.observe(this) { response ->
            (requireBinding() as ScreenBindingBase)?.let { binding ->
                binding.descriptionText.setText(response.items?.lastOrNull()?.count.toString())
                // The header uses the newest item's count; with no items the description shows
                // "null" while showProgress gets 0.
                showProgress(response.items?.lastOrNull()?.count ?: 0)
            }
            // An item is flagged running only when steps.size + 1 equals the item count; starting
            // from empty steps with 3 items, only the third item (size 2 + 1 == 3) gets true.
            response.items?.forEach { item ->
                if (steps.size + 1 == (response.items?.size ?: -1)) {
                    steps.add(StepState(true, response.total, item.count, item.timestamp))
                } else {
                    steps.add(StepState(false, response.total, item.count, item.timestamp))
                }
            }
            // Scrolling to the last entry below brings the running entry into view.
            adapter.setItems(steps)
            (requireBinding() as ScreenBindingBase)?.itemList?.let { list ->
                list.scrollToPosition(steps.size - 1)
            }
        }

    }

    // Moves the selection to the tapped entry and shows its step count
    private fun onStepClick(position: Int) {
        // Tapping the entry that is already running returns early and skips the full adapter
        // refresh.
        if (steps[position].running) {
            return
        }
        // Clearing the old flag before setting the new one leaves a single running entry.
        steps.find { it.running }?.running = false
        steps[position].running = true
        (requireBinding() as ScreenBindingBase)?.let {
            it.descriptionText.setText(steps[position].progress.toString())
            showProgress(steps[position].progress)
        }
        // A full refresh is used because two rows, the old and the new selection, change.
        adapter.notifyDataSetChanged()
    }

    /** Selects the entry the list settled on (StepScrollListener). */
    fun selectStep(position: Int) = onStepClick(position)

    override fun onReleaseResources() {
    }

    /**
     * For example, 5000 steps gives progress 2.5; actionText gets 2.5 passed to format(2) and
     * titleText gets (60 × 2.5) = 150.
     */
    fun showProgress(step: Int) {
        val progress = step / 2000F
        (requireBinding() as ScreenBindingBase)?.let {
            it.actionText.setText(progress.format(2))
            it.titleText.setText((60 * progress).toInt().toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
