/*
 * Shows a full-screen dialog with a transparent background, where watching rewarded ads moves the
 * user through up to three steps. The starting step comes from the "param_step" argument.
 * refreshIcons draws it once the first icon view has been laid out. When the ad callback reports
 * REWARD, the step goes up by one and a TipDismissTask built from this dialog is handed to the
 * AdPresenter. The close button sets result code -2 and dismisses the dialog.
 */
package app.reward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding

import app.ad.dialog.AdShower
import app.ad.sdk.core.lifecycle.FragmentRegistry
import app.crypto.base64.Base64Decryptor
import app.debug.AdSdkFacade
import app.ui.run.mine.databinding.RunMineWatchVideoSelDialogBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R

import oO0O0O0.oo00OOOO.o000OOO

import app.base.dialog.BaseDialogFragment
import app.base.util.presenter.AdPresenter
import app.ui.base.AppComponentHolder

class WatchVideoSelDialog : BaseDialogFragment() {

    /**
     * Assigned in createBinding. Every later access, including the one in onDestroyView, depends
     * on that call having run first.
     */
    private lateinit var binding: RunMineWatchVideoSelDialogBinding

    private val presenter = AdPresenter(this)

    /**
     * Number of rewarded ads completed so far. refreshIcons reads it: 0 or less leaves every icon
     * as it is, and any value above 2 is drawn the same as 3.
     */
    var step = 0

    override fun getDialogBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reports to AdSdkFacade each time the activity is created, before this dialog registers
        // itself with FragmentRegistry.
        AdSdkFacade.report(Base64Decryptor.decrypt(byteArrayOf(), 42))

        FragmentRegistry.register(this)

        // If there are no arguments or the key is missing, the step is 0, so no step is shown as
        // done.
        step = arguments?.getInt("param_step", 0) ?: 0

        // doOnLayout runs the refresh at once if the view is already laid out, and otherwise after
        // its next layout.
        binding.tvVideoIconOne.doOnLayout { refreshIcons() }

        binding.watchButton.setOnClickListener {

            AdSdkFacade.report(o000OOO.oOooo0O(byteArrayOf(), 172))
            // The callback receives an AdStatus once the ad flow reports back.
            AdShower.instance.showAd(
                "",
                childFragmentManager
            ) {
                // Only REWARD moves the step forward; every other status is ignored. For example,
                // step 1 becomes 2 and then TipDismissTask is started; refreshIcons is not called
                // from here.
                when (it) {
                    AdStatus.REWARD -> {
                        step += 1
                        presenter.startTask(TipDismissTask(this))
                    }

                    else -> {}
                }
            }
        }
        binding.closeButton.setOnClickListener {
            // The result code is set before dismissing. dismissAllowingStateLoss still works after
            // the host's state has been saved.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    // Marks the icon and connector of every step reached so far as done.
    fun refreshIcons() {
        // Each branch repeats the marks of the lower steps. For example, step 2 marks icons one
        // and two and connectors view1 and view2, while icon three stays unchanged. No branch
        // undoes earlier marks, so lowering step does not restore the old look.
        when {
            step <= 0 -> Unit
            step == 1 -> {
                binding.tvVideoIconOne.setBackgroundResource(R.drawable.fb)
                binding.tvVideoIconOne.text = ""
                binding.view1.setBackgroundColor(
                    ContextCompat.getColor(
                        AppComponentHolder.baseAppComponent.getContext(),
                        R.color.pnr
                    )
                )
            }
            step == 2 -> {
                binding.tvVideoIconOne.setBackgroundResource(R.drawable.fb)
                binding.tvVideoIconOne.text = ""
                binding.view1.setBackgroundColor(
                    ContextCompat.getColor(
                        AppComponentHolder.baseAppComponent.getContext(),
                        R.color.pnr
                    )
                )
                binding.tvVideoIconTwo.setBackgroundResource(R.drawable.fb)
                binding.tvVideoIconTwo.text = ""
                binding.view2.setBackgroundColor(
                    ContextCompat.getColor(
                        AppComponentHolder.baseAppComponent.getContext(),
                        R.color.pnr
                    )
                )
            }
            step > 2 -> {
                binding.tvVideoIconOne.setBackgroundResource(R.drawable.fb)
                binding.tvVideoIconOne.text = ""
                binding.view1.setBackgroundColor(
                    ContextCompat.getColor(
                        AppComponentHolder.baseAppComponent.getContext(),
                        R.color.pnr
                    )
                )
                binding.tvVideoIconTwo.setBackgroundResource(R.drawable.fb)
                binding.tvVideoIconTwo.text = ""
                binding.view2.setBackgroundColor(
                    ContextCompat.getColor(
                        AppComponentHolder.baseAppComponent.getContext(),
                        R.color.pnr
                    )
                )
                binding.tvVideoIconThree.setBackgroundResource(R.drawable.fb)
                binding.tvVideoIconThree.text = ""
                binding.view3.setBackgroundColor(
                    ContextCompat.getColor(
                        AppComponentHolder.baseAppComponent.getContext(),
                        R.color.pnr
                    )
                )
            }
        }
    }

    /**
     * Cancelling sets no result code and does nothing else.
     */
    override fun onCancelled() {}

    override fun onDestroyView() {
        // The close button is released before the base class tears down the view.
        binding.closeButton.release()
        super.onDestroyView()
    }
}
