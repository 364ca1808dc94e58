/*
 * Full-screen dialog with a transparent background that loads an ad into its layout slot on
 * creation. The watch button shows an ad, and when the ad reports status ordinal 5, a DismissTask
 * is posted through the presenter, which sets RESULT_OK and closes the dialog. The close and
 * cancel buttons dismiss the dialog without setting a result code here.
 */
package app.reward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ad.dialog.AdShower
import app.base.dialog.BaseDialogFragment
import app.base.util.presenter.AdPresenter
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.ui.run.binding.WithdrawTipsBinding
import com.xandroidmw.zxctsoptic.R

class WithdrawTipsDialog : BaseDialogFragment() {
    private lateinit var binding: WithdrawTipsBinding
    /**
     * Dismissal from inside the ad callback goes through presenter.post instead of a direct call.
     */
    private val presenter = AdPresenter(this)
    override fun getDialogBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)
    override fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.gnm, container, false)
        return binding
    }

    override fun onCancelled() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 142))
        // Loading starts on creation, independent of whether the watch button is ever tapped.
        AdShower.instance.loadAd("load_msg", binding.flCashoutTipAdLayout, this, callback = AdShowCallback)
        binding.watchAdButton.setOnClickListener {
            EventDispatcher.log(Base64Decryptor.decrypt(byteArrayOf(), 155))
            AdShower.instance.showAd("", childFragmentManager) { adStatus ->
                // 广告状态序号为 5 时关闭弹窗
                if (adStatus.ordinal == 5) {
                    presenter.post(DismissTask(this))
                }
            }
        }
        // Index 0 and index 1 both dismiss, so the close and cancel buttons behave the same way,
        // and neither sets a result code.
        binding.closeButton.setOnClickListener(DismissClickListener(0, this))
        binding.cancelButton.setOnClickListener(DismissClickListener(1, this))
    }

    /**
     * Only delegates; unlike RedEnvelopeLotteryDialog, no result code is set on teardown.
     */
    override fun onDestroyView()= super.onDestroyView()

    private class DismissClickListener(
        private val index: Int,
        private val fragment: WithdrawTipsDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> fragment.dismissAllowingStateLoss()
                1 -> fragment.dismissAllowingStateLoss()
                else -> throw NullPointerException()
            }
        }
    }
}
