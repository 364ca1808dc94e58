/*
 * Shows the user's withdrawal history as a list of transaction records, with an empty-state view
 * when there are none. The WalletViewModel belongs to the hosting activity, so its data is shared
 * with other fragments of that activity. initDialogView sets up the list and asks the view model
 * to load the history. observeData collects the result from eventListener, swaps in the items and
 * switches between the list and the empty view.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.TransactionRecord
import app.crypto.base64.Base64Decryptor
import app.ui.base.OnboardingFragment
import app.ui.binding.info.WithdrawHisBinding
import app.ui.listitem.ListItemFactory
import app.util3.ScopeUtil
import app.wallet.viewmodel.WalletViewModel
import app.wallet.viewmodel.WalletViewModelFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.xandroidmw.zxctsoptic.R
import common.ktx.util.delegate.lazyInit

@Route(path = "/rpg/fragment/withdraw")
class WithdrawHisFragment : OnboardingFragment<WithdrawHisBinding, WalletViewModel>() {
    /**
     * Built on first access. It maps each TransactionRecord to a row made by ListItemFactory, and
     * observeData and initDialogView use the same instance.
     */
    private val adapterLazy by lazyInit {
        MultiTypeAdapter().apply { // 注册
            register(TransactionRecord::class, ListItemFactory())
        }
    }

    override fun initViews() {
    }

    override fun createViewModel(): WalletViewModel {
        // The activity is the ViewModel store owner, so this model outlives the fragment's view
        // and is shared within the activity.
        return ViewModelProvider(requireActivity(), WalletViewModelFactory()).get(WalletViewModel::class.java)
    }

    override fun observeData() {
        super.observeData()
        viewModel.eventListener.collector(this) {
            // A null or empty result shows the empty view and leaves the adapter's previous items
            // untouched.
            if (it.isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                // Replaces the whole list, so notifyDataSetChanged redraws every row without
                // change animations.
                adapterLazy.items = it
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                adapterLazy.notifyDataSetChanged()
            }
        }
    }

    override fun initDialogView() {
        // 设置标题
        binding.titleBar.setTitle(Base64Decryptor.decrypt(byteArrayOf(), 9))
        // Back closes the whole hosting activity, not only this fragment.
        binding.titleBar.setBackButton(true) {
            requireActivity().finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.adapter = adapterLazy
        // The load runs through ScopeUtil bound to this fragment, and its result reaches the list
        // only through the eventListener collector in observeData.
        ScopeUtil.with(this).execute {
            viewModel.run {
                loadWithdrawHistory()
            }
        }
    }

    override fun onReset() {

    }

    /**
     * Gives every item a top gap, the first included, and leaves the other sides at 0.
     */
    private class SpacingItemDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            // Raw pixels, not dp, so the gap looks smaller on denser screens.
            outRect.top = 30
        }
    }

    override fun getLayoutId() = R.layout.dag
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
