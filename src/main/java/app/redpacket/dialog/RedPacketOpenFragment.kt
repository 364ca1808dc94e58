/*
 * Shows a red-packet dialog that offers to open the packet. The open button sets RESULT_OK and
 * dismisses. The close button only dismisses and leaves the result unset, so a caller can tell the
 * two exits apart. The subtitle gets a highlighted keyword built by SpanUtils.
 */
package app.redpacket.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.expiry.SpanUtils
import app.databinding.RedPacketOpenBinding
import app.dialog.fragment.AdBaseDialogFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

class RedPacketOpenFragment : AdBaseDialogFragment<Int>() {

    private lateinit var binding: RedPacketOpenBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = RedPacketOpenBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun shouldShowAd() = false

    override fun setupViews() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getInt("param_gold")
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        // Highlights the "5" in the subtitle text at size 40 in white.
        binding.redPacketSubTitle.text = SpanUtils.highlightKeyword(
            "拆开最高获得5元",
            "5",
            40,
            Color.parseColor("#FFFFFF"),
            false,
        )
        // Setting the result before dismissing lets the observer receive RESULT_OK when the dialog
        // closes.
        binding.openButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
