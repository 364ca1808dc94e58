/*
 * Shows a reward dialog whose message is built from an integer argument, loads an ad into its
 * container, and dismisses on either button. inflateView creates the binding, and
 * onActivityCreated and onDestroyView both use it, so inflation must come first. shouldShowAd
 * simply reports the cancelable flag.
 */
package app.dialog.value

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.dialog.AdShower
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.dialog.databinding.RewardDialogBinding
import app.dialog.fragment.AdBaseDialogFragment as EvtaTraDialogFragment
import app.strings.lookup.codes.decoder.StringDecoder
import app.ui.helper.FragmentHelper
import app.ui.lifecycle.binding.ItemViewHolder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

class RewardDialogFragment :
    EvtaTraDialogFragment<Int>() {
    override fun shouldShowAd(): Boolean {
        return cancelable;
    }



    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = RewardDialogBinding.inflate(inflater, container, false)
        return mBinding;
    }


    lateinit var mBinding: RewardDialogBinding

    @JvmField
    var cancelable: Boolean = true
    override fun onViewDismissed() {
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentHelper.setup(this)
        // With no arguments bundle or no stored value, the count is 0, so the message is built
        // from 0.
        var times = arguments?.getInt(argKey) ?: 0
        // The count is doubled before it is appended to the StringBuilder, so an argument of 3
        // passes "6".
        val fs = BuilderStringDecoder.decode(byteArrayOf(), 172, StringBuilder().append(times * 2))
        val spannableString = SpannableString(fs)
        for (keyword in arrayOf<String>().copyOf(1)) {
            if (keyword == null) continue;
            var start = fs.indexOf(keyword)
            // A keyword that is missing from the text ends the loop, so any later keywords keep
            // the default size.
            if (start < 0) break;
            var end = start + keyword.length
            // Each found keyword gets a fixed 17dp size, and the span does not extend to text
            // inserted at either edge.
            spannableString.setSpan(
                AbsoluteSizeSpan(17, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.messageView.text = spannableString
        // Both buttons dismiss the same way, and the dismissal goes ahead even after the
        // fragment's state has been saved.
        mBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.adButton.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // The ad loads into adContainer with the shared callback, so its status changes trigger no
        // action here.
        AdShower.instance.loadAd(Base64Decryptor
            .decrypt(byteArrayOf(), 173),mBinding.adContainer, this, ItemViewHolder(),AdStatusCallback.INSTANCE
        );

    }

    override fun onDestroyView() {
        // The button is released while mBinding is still set, before the parent tears down the
        // view.
        mBinding.adButton.release()
        super.onDestroyView()
    }

    companion object {

        /**
         * Key under which callers store the Int that onActivityCreated reads.
         */
        @JvmField
        val argKey : String = StringDecoder.decode(byteArrayOf(),77)

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(),54)
        }
    }
}
