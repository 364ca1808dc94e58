/*
 * Full-screen dialog with a transparent background. It inflates its binding, logs an event on
 * creation, wires the close button and builds a title that can carry a ClickableLinkSpan. When its
 * view is destroyed it sets RESULT_OK, whichever way it was closed.
 */
package app.reward.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.base.util.ResourceUtil
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.ui.run.binding.RedEnvelopeLotteryBinding
import com.xandroidmw.zxctsoptic.R

class RedEnvelopeLotteryDialog : BaseDialogFragment() {

    /**
     * Assigned in createBinding. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RedEnvelopeLotteryBinding

    override fun getDialogBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)
    override fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT
    override fun getDialogHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.cmj, container, false)
        return binding
    }

    /**
     * Cancelling adds nothing here; the result is still set in onDestroyView.
     */
    override fun onCancelled() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 133))

        binding.closeButton.setOnClickListener {
            EventDispatcher.log(Base64Decryptor.decrypt(byteArrayOf(), 198))
            dismissAllowingStateLoss()
        }

        // 为标题中的特殊文本设置可点击样式
        val text = ResourceUtil.getText(R.string.ww8)
        val ssb = SpannableStringBuilder(text)
        val link = ""
        // indexOf returns -1 when the marker is absent, and then the title is shown as plain text
        // with no span.
        val start = ssb.indexOf(link)
        if (start != -1) {
            // UnitProvider makes a tap on the link do nothing beyond clearing the highlight.
            ssb.setSpan(ClickableLinkSpan(UnitProvider), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvRedLotteryTitle.text = ssb
    }

    override fun onDestroyView() {
        // Runs on teardown after either the close button or any other dismissal path, so the
        // result code is the same in every case.
        setResultCode(Activity.RESULT_OK)
        super.onDestroyView()
    }
}
