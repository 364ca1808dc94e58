/*
 * Full-screen dialog telling the user they qualify to claim a red packet. It reports an event on
 * creation, closes from its single action button, and dims the screen behind it to 0.8. Each
 * teardown of its view sets result code -1.
 */
package app.reward.dialog

import app.base.dialog.BaseDialogFragment
import app.debug.EventDispatcher
import app.ui.run.binding.ActionButtonBaseBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 红包-达到领取资格弹窗
 */
@Suppress("MemberVisibilityCanBePrivate")
class RedFiveQualifiedDialog : BaseDialogFragment() {
    lateinit var binding: ActionButtonBaseBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ActionButtonBaseBinding.inflate(inflater, container, false).also {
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

        // The event name comes from StringDecoder and is reported once each time the activity is
        // created.
        EventDispatcher.AdSdkFacade.report(StringDecoder.decode(byteArrayOf(), 180))

        binding.apply {
            actionButton.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Same dimming as the award dialog: the changed attributes are assigned back to the window
        // so the 0.8 dim applies, and the flag enables it.
        val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (lp != null) {
            lp.dimAmount = 0.8f
        }
        dialog?.window?.attributes = lp
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDestroyView() {
        // Set before super.onDestroyView on every view teardown, so the code is recorded however
        // the dialog closes, not only from the action button.
        setResultCode(-1)
        super.onDestroyView()
    }
}
