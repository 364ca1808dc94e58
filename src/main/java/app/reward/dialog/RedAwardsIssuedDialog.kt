/*
 * Full-screen dialog announcing a credited red-packet award, with a close button. When its
 * activity is created it reports an event and fills the bound views from GoldBalanceHelper: the
 * welfare gold amount and the current gold balance. In onStart it dims the screen behind it.
 */
package app.reward.dialog

import app.walk.core.base.util.format
import app.base.dialog.BaseDialogFragment
import app.config2.GoldBalanceHelper as AppConfig
import app.debug.EventDispatcher
import app.ui.run.binding.RedAwardsIssuedBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.running.common.bank.GoldType
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 红包领取到账弹窗
 */
@Suppress("MemberVisibilityCanBePrivate")
class RedAwardsIssuedDialog : BaseDialogFragment() {
    lateinit var binding: RedAwardsIssuedBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return RedAwardsIssuedBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun initData() {

    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.AdSdkFacade.report(StringDecoder.decode(byteArrayOf(), 103))

        binding.apply {
            tvIssuedTitle.text = "+${AppConfig.getLimitSource(GoldType.WELFARE)?.value}"
            // If the LiveData holds no balance yet, the balance counts as 0.
            val gold = AppConfig.balanceLiveData.value ?: 0
            // The balance and its value divided by 10000 are joined with no separator. For
            // example, 12345 gives 1.2345, which format(2) renders with two decimals after the raw
            // 12345.
            tvAwardsIssuedGoldTxt.text = "${gold}${(gold * 1F / 10000).format(2)}"
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun onStart() {
        super.onStart()
        // The attributes are changed and then written back so that the window applies the 0.8 dim,
        // and FLAG_DIM_BEHIND turns dimming on. If there is no dialog or window, nothing changes.
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (lp != null) {
            lp.dimAmount = 0.8f
        }
        dialog?.window?.attributes = lp
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
