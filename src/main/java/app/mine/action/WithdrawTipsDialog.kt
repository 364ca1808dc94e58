/*
 * A fixed-size dialog that shows a withdrawal amount taken from its arguments and closes on its
 * back button. newInstance stores the amount under "param_money". createBinding inflates the
 * layout and keeps the binding, which onActivityCreated then fills, so createBinding must run
 * before that callback.
 */
package app.mine.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.dialog.BaseDialogFragment
import app.ui.run.binding.RunMineWithdrawTipsDialogBinding
import androidx.databinding.ViewDataBinding
import com.xandroidmw.zxctsoptic.R
import app.resource.ResourceDecoder

class WithdrawTipsDialog : BaseDialogFragment() {

    companion object {
        /**
         * This factory puts the amount in the arguments Bundle, which the framework restores when
         * the fragment is recreated.
         */
        fun newInstance(money: Float): WithdrawTipsDialog {
            val args = Bundle().apply {
                putFloat("param_money", money)
            }
            val fragment = WithdrawTipsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: RunMineWithdrawTipsDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to 0.3 when the key is missing. If arguments itself is null, param is null
        // and the text reads "¥null元". For 1.5 the text is "¥1.5元".
        val param = arguments?.getFloat("param_money", 0.3f)
        binding.itemMoney.text = "¥" + param + "元"
        binding.backButton.setOnClickListener(::onCloseClick)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return RunMineWithdrawTipsDialogBinding.inflate(inflater, container, false).run {
            binding = this
            this
        }
    }

    private fun onCloseClick(view: View?) {
        // Allowing state loss keeps the dismiss from throwing after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDismissed() {

    }

    /**
     * The fixed 310 by 298 dp size is converted to pixels for the current screen density.
     */
    override fun getDialogWidth(): Int =
        ResourceDecoder.dp2px(AppComponentHolder.getAppComponentInstance().context(), 310)

    override fun getDialogHeight(): Int =
        ResourceDecoder.dp2px(
            AppComponentHolder.getAppComponentInstance().context(),
            298,
        )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
