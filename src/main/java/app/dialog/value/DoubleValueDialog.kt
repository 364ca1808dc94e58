/*
 * A dialog that shows a count next to its doubled value, with one button that shows an ad and one
 * that dismisses the dialog. Title and count live in the fragment arguments and are read back
 * through getters. The binding is created in createBinding, then filled and wired in
 * onActivityCreated, which also loads an ad into the binding's container. The dismissible flag
 * decides both whether dismissing sends a report and what shouldShowAd returns.
 */
package app.dialog.value

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.util.presenter.AdPresenter
import app.crypto.base64.Base64Decryptor
import app.ui.lifecycle.binding.ItemViewHolder
import app.ad.dialog.AdShower
import app.ui.helper.FragmentHelper as DialogSupport
import app.dialog.fragment.AdBaseDialogFragment
import app.main.module.dialog.reward.databinding.DoubleValueDialogBinding
import app.feed.main.module.count.viewmodel.CountViewModel
import app.debug.EventDispatcher
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder
import androidx.lifecycle.ViewModelProvider
import lib.common.util.coroutine.CoroutineBuilders

class DoubleValueDialog() : AdBaseDialogFragment<Int>() {

    // kept in the arguments, so that a dialog the framework makes again (after a rotation) has them
    constructor(title: String, count: Int) : this() {
        arguments = Bundle().apply {
            putString(ARG_TITLE, title)
            putInt(ARG_COUNT, count)
        }
    }

    /**
     * Read from the arguments on every access. requireArguments throws when the no-argument
     * constructor was used without setting arguments.
     */
    val title: String get() = requireArguments().getString(ARG_TITLE, "")
    /**
     * Bundle.getInt yields 0 when the key is absent.
     */
    val count: Int get() = requireArguments().getInt(ARG_COUNT)

    companion object {
        val TAG: String = Base64Decryptor.decodeBase64(byteArrayOf(), 140)
        private const val ARG_TITLE = "title"
        private const val ARG_COUNT = "count"
    }

    /**
     * Assigned in createBinding through also. Any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DoubleValueDialogBinding
    /**
     * Lazy, so requireActivity runs only on first use, after attachment. The instance is scoped to
     * the activity, not to this dialog.
     */
    private val viewModel by CoroutineBuilders.createLazy { ViewModelProvider(requireActivity()).get(CountViewModel::class.java) }
    private var presenter = AdPresenter(this)
    var dismissible = true
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate<DoubleValueDialogBinding>(inflater, R.layout.zff, viewGroup, false, null).also { binding = it }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // The report follows the superclass dismissal and is skipped when dismissible is false.
        if (dismissible) EventDispatcher.AdSdkFacade.report(StringDecoder.decode(byteArrayOf(), 163))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.AdSdkFacade.report(Base64Decryptor.decodeBase64(byteArrayOf(), 47))
        DialogSupport.setUp(this)
        binding.countText.text = Base64Decryptor.decodeBase64(byteArrayOf(), 106) + count + StringDecoder.decode(byteArrayOf(), 243)
        // For example, a count of 5 shows 10. Counts above Int.MAX_VALUE / 2 overflow.
        binding.doubleCountText.text = (count * 2).toString()
        binding.showAdButton.setOnClickListener(ShowAdClickListener(this))
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        AdShower.instance.loadAd(Base64Decryptor.decodeBase64(byteArrayOf(), 142), binding.container, this, ItemViewHolder(), AdStatusLogger)
    }

    override fun shouldShowAd(): Boolean = dismissible
    override fun onDismissed() {
    }


    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding's views are still in place.
        binding.dismissButton.stopAnimation()
        super.onDestroyView()
    }
}
