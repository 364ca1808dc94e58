/*
 * Shows a dialog of daily sign-in slots in a four-column grid, with buttons wired to separate
 * listeners and an ad loaded into a container. The source id travels in the fragment arguments,
 * and a lazily created DailyLoginGoldViewModel supplies the signed-day count. createBinding must
 * run before onActivityCreated, which reads binding. AdStatusListener clears canDismiss and posts
 * ResultObserveTask through handler to claim the reward.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.dialog.AdShower
import app.log.ErrorTracker
import app.base.util.presenter.AdPresenter
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.dialog.fragment.AdBaseDialogFragment
import app.gold.login.daily.DailyLoginGoldViewModel
import app.ui.databinding.OnboardingFragment
import app.ui.adapter.step.StepAdapter
import app.model.flags.IndexFlag as SignDayItem
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import app.strings.lookup.codes.decoder.StringDecoder

class MultiSignFragment() : AdBaseDialogFragment<Int>() {
    /**
     * Android recreates fragments through the no-argument constructor, so the id is kept in
     * arguments rather than in a field.
     */
    constructor(sourceId: String) : this() {
        arguments = Bundle().apply { putString(ARG_SOURCE_ID, sourceId) }
    }

    /**
     * Falls back to an empty string when the arguments or the key are missing.
     */
    val sourceId: String get() = arguments?.getString(ARG_SOURCE_ID) ?: ""
    lateinit var binding: OnboardingFragment
    /**
     * Scoped to this fragment as ViewModelStoreOwner, so ResultObserveTask gets the same instance.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this).get(DailyLoginGoldViewModel::class.java)
    }
    val handler = AdPresenter(this)
    val adapterLazy = lazy { StepAdapter() }
    /**
     * Every dismissal, including the one from ResultObserveTask, dispatches a decoded event after
     * the parent dismisses.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 5))
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = OnboardingFragment.inflate(inflater, group, false)
        return binding
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.dispatch(Base64Decryptor.decodeBase64(byteArrayOf(),16))
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(),211))
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapterLazy.value
        adapterLazy.value.setList(genMultiSignList(viewModelLazy.value))
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.showButton.setOnClickListener(ShowDialogClickListener(this))
        binding.dismissButton.setOnClickListener(
            LogAndDismissListener(
                this
            )
        )
        AdShower.instance.loadAd(
            StringDecoder.decode(byteArrayOf(), 211),
            binding.adContainer,
            this,
            callback = AdStatusCallback

        )

    }

    // Signed days first, padded to seven entries; the last entry gets item type 2.
    private fun genMultiSignList(viewModel: DailyLoginGoldViewModel): List<SignDayItem> {
        val list = ArrayList<SignDayItem>()
        // A null count leaves the list empty, and a zero or negative count goes straight to
        // padding, giving seven unsigned entries.
        val count = viewModel.multiSignDays()
        if (count != null) {
            ErrorTracker.log("genMultiSignList---------------------------" + viewModel.multiSignDays())
            if (count > 0) {
                for (i in 1..count) {
                    list.add(SignDayItem(1, true))
                }
                // With 9 signed days all nine entries are kept and only the ninth becomes type 2.
                if (list.size >= 7) {
                    val last = list[list.size - 1]
                    last.itemType = 2
                    list[list.size - 1] = last
                    return list
                }
            }
            // With 3 signed days, i runs from 3 to 6 and adds four unsigned entries, making seven,
            // and the seventh becomes type 2.
            for (i in list.size..6) {
                list.add(SignDayItem(1, false))
            }
            val last = list[list.size - 1]
            last.itemType = 2
            list[list.size - 1] = last
        }
        return list
    }


    /**
     * Ad display follows canDismiss, which AdStatusListener clears on ordinal 6.
     */
    override fun shouldShowAd(): Boolean {
        return canDismiss
    }

    override fun onSetupComplete() {
    }

    var canDismiss = true

    companion object {
        const val defaultPosition = 0
        private const val ARG_SOURCE_ID = "sourceId"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
