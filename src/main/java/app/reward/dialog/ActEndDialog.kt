/*
 * Full-screen transparent dialog that shows a count out of 3 and a welfare gold amount, and plays
 * a reward ad from its button. The starting count comes from the "param_num" argument. Ad
 * callbacks either raise the count or pass an ActEndUpdater to the presenter, and the updater caps
 * the count, refreshes the button and saves it. Tapping the root layout dismisses the dialog.
 */
package app.reward.dialog

import app.ad.dialog.AdShower
import app.base.util.presenter.AdPresenter
import app.base.dialog.BaseDialogFragment
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.ui.run.binding.RunMineDialogActEndBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.config2.GoldBalanceHelper as AppConfig
import com.mc.cpyr.running.common.bank.GoldType

class ActEndDialog : BaseDialogFragment() {
    // 最大3次
    var clickCount = 0
    /**
     * Assigned only in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RunMineDialogActEndBinding

    val presenter = AdPresenter(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return RunMineDialogActEndBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun initData() {

    }

    override fun getLayoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.AdSdkFacade.report(Base64Decryptor.decrypt(byteArrayOf(), 172))

        // A missing argument bundle or a missing key both give 0, so the button then reads "0/3)".
        clickCount = arguments?.getInt("param_num", 0) ?: 0

        binding.actEndBtn.text = "${clickCount.toString()}" + "/3)"
        // The welfare limit value from GoldBalanceHelper, imported here as AppConfig, is shown
        // with a leading plus sign.
        binding.actEndGoldTv.text =
            "+${AppConfig.getLimitSource(GoldType.WELFARE)?.value}"

        binding.rootLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.actEndBtn.setOnClickListener {
            EventDispatcher.AdSdkFacade.report(Base64Decryptor.decrypt(byteArrayOf(), 62))

            AdShower.instance.showAd("", childFragmentManager) {
                // the ad status is matched by its ordinal
                when (it.ordinal) {
                    // Ordinal 5 only raises the count; the label and stored value change later,
                    // when ordinal 6 makes the presenter receive an ActEndUpdater. Example:
                    // param_num 2, then ordinals 5 and 6, gives count 3, so the updater ends the
                    // dialog with result -1.
                    5 -> {
                        clickCount += 1
                    }

                    6 -> {
                        presenter.present(ActEndUpdater(this))
                    }
                    else -> {

                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
