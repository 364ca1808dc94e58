/*
 * Shows a three-column grid of coin withdrawal options with the gold balance and an ad, then acts
 * on the WeChat authorization result. The pendingWithdraw flag chooses that action: when it is
 * false, the openId and the coins of the selected item go to GoldBalanceHelper to load a config,
 * and when it is true, a withdrawal request starts behind a loading dialog. The helper listener
 * classes each receive the fragment itself. Because of this, they can reach its items, adapter and
 * flag.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import app.ui.lifecycle.binding.ItemViewHolder
import app.util.ToastUtil
import app.withdraw.coin.ui.AdWatchClickListener
import app.withdraw.coin.ui.WithdrawResultObserver
import app.withdraw.adapter.WithdrawRecordAdapter
import app.config2.ErrorCodeHandler
import app.dialog.fragment.LoadingDialogFragment
import app.withdraw.coin.model.CoinItem
import app.withdraw.coin.ui.CoinSelectionListener
import app.withdraw.coin.ui.CoinWithdrawListener
import app.withdraw.coin.ui.ShowSuccessCallback
import app.withdraw.coin.ui.WithdrawCoinsObserver
import app.withdraw.coin.ui.CoinListObserver
import app.withdraw.coin.ui.WithdrawCoinClickListener
import app.withdraw.coin.ui.BalanceObserver
import app.withdraw.coin.ui.OpenPageClickListener
import app.ad.dialog.AdShower
import app.decoration.GridDividerDecoration
import app.module.running.databinding.WithdrawCoinBinding
import app.debug.EventDispatcher
import app.config2.GoldBalanceHelper
import app.base.ui.fragment.binding.core.BaseFragment
import app.wechat.login.model.WxUserInfo
import common.util.ext.size.dpToPx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.ads.model.VideoResponse
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.wxsdk.WXManager

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/**
 * ARouter resolves this path to the fragment when another screen navigates to it.
 */
@Route(path = "/withdraw/coin/main")
class WithDrawCoinFragment : BaseFragment<WithdrawCoinBinding>() {
    val adapter = WithdrawRecordAdapter()
    /**
     * Lazy because requireContext and requireActivity throw before the fragment is attached, so
     * the first use must come after attachment.
     */
    val wxManager by lazy {
        WXManager(requireContext(), requireActivity())
    }
    /**
     * wxListener scans this list for the first entry whose selected flag is set. If none is
     * selected, nothing is loaded.
     */
    var items: MutableList<CoinItem> = mutableListOf()
    /**
     * Decides which branch wxListener takes. It is set back to false both on the withdraw branch
     * and when authorization fails.
     */
    var pendingWithdraw = false

    override fun createDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawCoinBinding {
        // The parent is not attached here because the fragment manager adds the returned root view
        // itself.
        return WithdrawCoinBinding.inflate(inflater, container, false)
    }

    override fun onEmptyCallback() {
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.track(
            Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 48)
        )

        binding.content.recyclerView.adapter = adapter
        binding.content.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.content.recyclerView.addItemDecoration(
            GridDividerDecoration(
                requireContext().dpToPx(13)
            )
        )
        adapter.onSelected = CoinSelectionListener(this)

        // peekBalanceData may return null, which skips observing. This observer is bound to the
        // fragment lifecycle, unlike the next one, which ends with the view.
        GoldBalanceHelper.peekBalanceData(requireContext())
            ?.observe(this@WithDrawCoinFragment, WithdrawCoinsObserver(this))
        GoldBalanceHelper.balanceLiveData.observe(viewLifecycleOwner, BalanceObserver(this))
        binding.content.withdrawButton.setOnClickListener(OpenPageClickListener(this))
        binding.content.backButton.setOnClickListener(AdWatchClickListener(this))
        binding.content.ruleButton.setOnClickListener(WithdrawCoinClickListener(this))

        binding.content.withdrawView.setListener(CoinWithdrawListener(this))
        // The ad is loaded into this container, and ShowSuccessCallback runs on success.
        val _ad_container = binding.content.adContainer
        AdShower.instance.loadAd(
            Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 10),
            _ad_container,
            requireActivity(), ItemViewHolder(),
            ShowSuccessCallback
        )

    }


    val wxListener = object : WXManager.Callback {
        override fun onResult(result: Int, userInfo: WxUserInfo?) {
            // Any result code other than 200 shows a toast and clears pendingWithdraw.
            if (result == 200) {
                // A missing openId returns here without changing pendingWithdraw.
                val count = userInfo?.openId ?: return
                if (!pendingWithdraw) {
                    val wxOpenId = userInfo.openId!!
                    // For example, with three items where only the second is selected, that item's
                    // coins are passed to loadConfig together with the openId.
                    val coinItem = items.firstOrNull { it.selected }
                    coinItem?.info?.coins?.apply {
                        val balance = GoldBalanceHelper.loadConfig(
                            requireContext(), this, wxOpenId
                        )
                        balance?.observe(viewLifecycleOwner, CoinListObserver(this@WithDrawCoinFragment))
                    }
                } else {
                    pendingWithdraw = false
                    val context = requireContext()
                    val inProgress = GoldBalanceHelper.withdrawInProgress
                    // Only one withdrawal request may run at a time
                    val withdrawResult = if (inProgress.get()) {
                        GoldBalanceHelper.getLogger().log(
                            Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 48)
                        )
                        null
                    } else {
                        val weakContext = WeakReference(context).get()
                        GoldBalanceHelper.ensureInit(weakContext)
                        val host = GoldBalanceHelper.getHost(weakContext)
                        val service = GoldBalanceHelper.getService(weakContext)
                        // The flag is raised before the dialog launches the request.
                        // ErrorCodeHandler receives the openId, the service, the LiveData it posts
                        // to and the dialog.
                        inProgress.compareAndSet(false, true)
                        val dialog = LoadingDialogFragment()
                        val liveData = MutableLiveData<Any?>()
                        dialog.showLoading(
                            host,
                            Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 200)
                        ).launch(block = ErrorCodeHandler(service, count, liveData, dialog))
                        liveData
                    }
                    (withdrawResult as LiveData<VideoResponse>?)?.observe(
                        this@WithDrawCoinFragment,
                        WithdrawResultObserver(this@WithDrawCoinFragment)
                    )
                }
            } else {
                ToastUtil.show(
                    Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 30)
                )
                pendingWithdraw = false
            }
        }
    }

    /**
     * Sends the value as the only entry of a map under one fixed key.
     */
    fun reportEvent(key: String, value: String) {
        EventDispatcher.dispatch(
            key,
            mapOf(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 133) to value)
        )
    }

    override fun onDestroyView() {
        // The observers bound to viewLifecycleOwner are removed by the lifecycle as the view is
        // destroyed here.
        super.onDestroyView()
    }
}
