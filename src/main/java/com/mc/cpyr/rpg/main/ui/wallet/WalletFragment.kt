/*
 * Shows a three-column grid of reward amounts and lets the user request an exchange of the
 * selected amount through an activity-scoped WalletViewModel. initDialogView wires the buttons,
 * the list and the retry handler. observeData fills the list from walletData and stores
 * walletItems, balance and the default selection. The confirm handler later reads those fields, so
 * its checks use whatever the last successful load left.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import app.ui.base.binding.BaseViewModel
import app.common.util.toast.showToastTxt
import app.rpg.main.common.core.base.BaseFragment
import app.cache.model.RewardInfo
import app.rpg.main.common.core.router.navigateTo
import app.rpg.main.wallet.feature.databinding.WalletBinding
import app.wallet.ui.item.ItemClickListener
import app.wallet.ui.item.PayCallback
import app.wallet.ui.item.SelectableItem
import app.ui.listitem.SelectableItemFactory
import app.wallet.viewmodel.WalletViewModel
import app.wallet.viewmodel.WalletViewModelFactory
import app.debug.AdSdkFacade
import app.strings.codec.table.bytes.ByteStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.wxsdk.WXManager
import com.xandroidmw.zxctsoptic.R
import android.graphics.Rect
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

@Route(path = "/rpg/fragment/wallet")
class WalletFragment : BaseFragment() {

    companion object {
        @JvmField
        val placeholderValue = 0
    }

    /**
     * Set to the first item on each successful load. The confirm handler reads its payload amount
     * and shows a toast and stops while it is still null.
     */
    var selectedItem: SelectableItem? = null

    /**
     * List from the last successful load, searched by the confirm handler to turn the chosen
     * amount into a type id.
     */
    var walletItems: List<RewardInfo>? = null
    /**
     * Stays 0.00 until data arrives, so before the first load any positive amount fails the
     * balance check.
     */
    var balance = 0.00

    /**
     * Built on first use in initDialogView; each SelectableItem is rendered by the factory, whose
     * click listener holds this fragment.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SelectableItem::class, SelectableItemFactory().apply {
                itemClickListener = ItemClickListener(this@WalletFragment)
            })
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Scoping the provider to the activity lets other screens of that activity reach the same
        // WalletViewModel instance.
        return ViewModelProvider(requireActivity(), WalletViewModelFactory()).get(WalletViewModel::class.java)
    }

    override fun initDialogView() {
        val data = ArrayMap<String, String>()
        data[ByteStringDecoder.decode(byteArrayOf(), 234)] = ""
        AdSdkFacade.onEvent(ByteStringDecoder.decode(byteArrayOf(), 249), data)
        data.clear()
        getBinding<WalletBinding>().detailButton.setOnClickListener {
            requireContext().navigateTo(ByteStringDecoder.decode(byteArrayOf(), 52))
        }

        getBinding<WalletBinding>().titleBar.setTitle(ByteStringDecoder.decode(byteArrayOf(), 247))
        getBinding<WalletBinding>().titleBar.setRightAction(true) {
            AdSdkFacade.onEvent(StringDecoder.decode(byteArrayOf(), 154))
            requireActivity().finish()
        }

        // Three columns here match the position-3 threshold in ItemSpacingDecoration.
        getBinding<WalletBinding>().recyclerView.layoutManager = GridLayoutManager(context, 3)
        getBinding<WalletBinding>().recyclerView.adapter = adapter
        getBinding<WalletBinding>().recyclerView.addItemDecoration(ItemSpacingDecoration())

        getBinding<WalletBinding>().confirmButton.setOnClickListener {
            if (selectedItem == null) {
                showToastTxt(StringDecoder.decode(byteArrayOf(), 168))
                return@setOnClickListener
            }
            val amount = selectedItem!!.payload.amount
            val eventData = ArrayMap<String, String>()
            eventData[ByteStringDecoder.decode(byteArrayOf(), 174)] = amount
            AdSdkFacade.onEvent(ByteStringDecoder.decode(byteArrayOf(), 102), eventData)
            eventData.clear()


            // amount is a string parsed here. Example: balance 5.0 and amount "10" gives 10.0, so
            // a toast is shown and no exchange is requested.
            if (balance < amount.toDouble()) {
                this.showToastTxt(ByteStringDecoder.decode(byteArrayOf(), 113))
                return@setOnClickListener
            }
            // 直接兑换
            val openId = getViewModel<WalletViewModel>().userState.value.userInfo?.openId ?: ""
            // With no openId the handler starts WeChat authorization and returns, so the user must
            // tap confirm again after authorizing.
            if (openId.isEmpty()) {
                showToastTxt(ByteStringDecoder.decode(byteArrayOf(), 44))
                // 跳转到微信授权
                WXManager(requireActivity(), this)
                    .authorize(PayCallback(this), true)
                return@setOnClickListener
            }

            // 找到id
            val id = walletItems?.firstOrNull {
                it.amount == amount && !it.status
            }?.type ?: -1

            if (id == -1) {
                showToastTxt(ByteStringDecoder.decode(byteArrayOf(), 113))
                return@setOnClickListener
            }

            getViewModel<WalletViewModel>().exchange(id, amount)
        }

        // A retry only asks for a refresh; the new result reaches the screen through walletData in
        // observeData.
        getBinding<WalletBinding>().stateLayout.retry = { _, _ ->
            // 刷新表格内容
            getViewModel<WalletViewModel>().refresh()
        }
        getBinding<WalletBinding>().stateLayout.first()
    }

    override fun observeData() {
        super.observeData()
        // An error result puts its code both in the state layout and in a toast.
        getViewModel<WalletViewModel>().walletData.observe(this) {
            if (it.isError) {
                getBinding<WalletBinding>().stateLayout.showError(it.code)
                showToastTxt(it.code.toString())
            } else if (it.isSuccess) {
                getBinding<WalletBinding>().stateLayout.showContent()
                it.payload?.let { it ->
                    walletItems = it.amountList
                    // Rebuilds every item in order; index 0 starts selected and becomes
                    // selectedItem, so each load resets the choice to the first amount.
                    adapter.items = it.amountList!!.mapIndexedTo(ArrayList()) { index, reward ->
                        if (index == 0) {
                            SelectableItem(reward, true).apply {
                                selectedItem = this
                            }
                        } else {
                            SelectableItem(reward, false)
                        }
                    }
                    getBinding<WalletBinding>().balanceView.text = it.redTicket.toString()
                    getBinding<WalletBinding>().totalView.text = "${it.exchange}"
                    // This is the value the confirm handler compares against the selected amount.
                    balance = it.exchange
                    adapter.notifyDataSetChanged()
                    scope.launch {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initViews() {}

    override fun onReset() {}

    override fun getLayoutId() = R.layout.di7

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemSpacingDecoration() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Positions 0 to 2 are the first row of the grid and keep no top offset. From position
            // 3 on, each cell gets 30 px above it; for example, position 4 is the middle cell of
            // the second row.
            if (position >= 3) {
                outRect.top = 30
            }
        }
    }
}
