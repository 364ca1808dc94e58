/*
 * Shows a vertical list of withdrawal transactions with a footer and a close control, and starts a
 * gold balance load when the view is set up. A shared loading flag in GoldBalanceHelper picks the
 * path: if a load is running, a message goes to the helper's messenger; if not, a loading dialog
 * opens and LoadGoldBalanceTask runs in the dialog's scope, writing into a new MutableLiveData.
 * Only the second path yields LiveData, which CoinHistoryObserver then watches for the view's
 * lifetime. The adapter is created once, lazily, and getViewModel always returns that same
 * instance.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.withdraw.history.WithdrawHistoryBinding
import app.feature.main.common.util.bar.SystemBarHelper
import app.config2.GoldBalanceHelper
import app.feature.main.withdraw.data.balance.LoadGoldBalanceTask
import app.dialog.fragment.LoadingDialogFragment
import app.withdraw.adapter.SpacingItemDecoration
import app.withdraw.adapter.TransactionAdapter
import app.withdraw.coin.ui.CloseHistoryClickListener
import app.withdraw.coin.ui.CoinHistoryObserver
import app.framework.ui.base.fragment.binding.BaseFragment
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.xandroidmw.zxctsoptic.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import oO0O0O0.oo00OOOO.o000OOO

@Route(path = "/withdraw/history/main")
class WithDrawCoinHistoryFragment : BaseFragment() {
    /**
     * Built on first access and then reused, so setting the RecyclerView adapter and adding the
     * footer act on one instance.
     */
    private val viewModelLazy = kotlin.lazy { TransactionAdapter() }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = WithdrawHistoryBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireBinding<WithdrawHistoryBinding>().closeView.setOnClickListener(CloseHistoryClickListener(this))
        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireBinding<WithdrawHistoryBinding>().recyclerView.addItemDecoration(SpacingItemDecoration())
        requireBinding<WithdrawHistoryBinding>().recyclerView.layoutManager = mLinearLayoutManager
        requireBinding<WithdrawHistoryBinding>().recyclerView.adapter = getViewModel()
        // The footer is inflated with no parent and without attaching, so inflation adds it to no
        // view and the adapter places it.
        getViewModel().run { addFooterView(LayoutInflater.from(this@WithDrawCoinHistoryFragment.context).inflate(R.layout.nwe, null, false)) }
        // Without a context, no load starts and no observer is attached.
        context?.let { context ->
            var data: LiveData<Any>? = null
            // Skips the load while another one is still running
            if (GoldBalanceHelper.isLoading.get()) {
                // On this path data stays null, so no observer is registered below.
                GoldBalanceHelper.getMessenger().send(o000OOO.oOooo0O(byteArrayOf(), 155))
            } else {
                val weakContext = WeakReference(context).get()
                // The helper is initialised before its fragment manager and lifecycle owner are
                // read for this context.
                GoldBalanceHelper.init(weakContext)
                val fragmentManager = GoldBalanceHelper.getFragmentManager(weakContext)
                val lifecycleOwner = GoldBalanceHelper.getLifecycleOwner(weakContext)
                // Raising the shared flag makes any setup that runs during this load take the
                // messenger branch instead of starting a second load.
                GoldBalanceHelper.isLoading.compareAndSet(false, true)
                val dialog = LoadingDialogFragment()
                val liveData = MutableLiveData<Any>()
                // LoadGoldBalanceTask runs in the scope returned by showing the dialog, and it
                // receives the lifecycle owner, the LiveData it writes to and the dialog.
                dialog.showWithScope(fragmentManager, Base64Decryptor.decrypt(byteArrayOf(), 91))
                    .launch(block = LoadGoldBalanceTask(lifecycleOwner, liveData, dialog))
                data = liveData
            }
            // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, even
            // if the fragment lives on.
            data?.observe(
                viewLifecycleOwner,
                CoinHistoryObserver(this)
            )
        }
        // The system bar style is applied to the host activity after the list and load are set up.
        SystemBarHelper.applyStyle(requireActivity(), true)
    }

    override fun onReleaseResources() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getViewModel(): TransactionAdapter = viewModelLazy.value
}
