/*
 * Dialog fragment that shows a gold amount taken from the activity-scoped DailyLoginGoldViewModel,
 * logs an event carrying the day threshold, connects its two buttons to dismissal listeners and
 * loads an ad into its container. The binding is assigned in createDataBinding and must exist
 * before onActivityCreated and onDestroyView use it. When its view is destroyed, the fragment
 * reports -1 as its result.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ad.dialog.AdShower
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.dialog.fragment.AdBaseDialogFragment
import app.gold.login.daily.DailyLoginGoldViewModel
import app.ui.binding.CounterDialogBinding
import app.ui.lifecycle.binding.ItemViewHolder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import app.strings.lookup.codes.decoder.StringDecoder

class CounterDialogFragment : AdBaseDialogFragment<Int>() {

    lateinit var binding: CounterDialogBinding

    /**
     * Fetched on first use from the activity's ViewModelProvider, so the dialog reads the same
     * instance that the activity and its other fragments hold.
     */
    val sharedResult: Lazy<DailyLoginGoldViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(DailyLoginGoldViewModel::class.java)
    }

    override fun shouldShowAd(): Boolean = false

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CounterDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val label01 = Base64Decryptor.decodeBase64(byteArrayOf(), 186)
        val label02 = StringDecoder.decode(byteArrayOf(), 76)
        val label03 = "${getResult().dayThreshold}"

        EventDispatcher.dispatch(label01, mapOf(Pair(label02, label03)))

        // dayThreshold must be non-null here or this throws. Below 7 the text is the base gold
        // doubled, so 50 shows 100. Otherwise it is half the bonus plus the base, so a bonus of 30
        // and a base of 50 show 65. If a needed value is null, the text is left unchanged.
        if (getResult().dayThreshold!! < 7) {
            getResult().baseGold?.apply {
                binding.goldText.text = "${this * 2}"
            }
        } else {
            getResult().baseGold?.apply {
                getResult().bonusGold?.apply {
                    binding.goldText.text = "${this / 2 + getResult().baseGold!!}"
                }
            }
        }

        binding.actionButton.setOnClickListener(DismissClickListener(this))
        binding.closeButton.setOnClickListener(DismissButtonListener(this))

        val adPosition = Base64Decryptor.decodeBase64(byteArrayOf(), 104)

        AdShower.loadAd(
            adPosition,
            binding.adContainer,
            this,
            ItemViewHolder(),
            AdStatusCallback
        )
    }

    override fun onDestroyView() {
        binding.actionButton.canDismiss()
        setResult(-1)
        super.onDestroyView()
    }

    override fun onViewReady() {
        // Do nothing
    }

    fun getResult() = sharedResult.value

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 145)
        }
    }
}
