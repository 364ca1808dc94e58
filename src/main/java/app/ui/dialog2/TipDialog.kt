/*
 * Shows a centred, content-sized dialog with one optional message line. setMessage may be called
 * before or after the dialog is created. It always stores the text but only touches the view once
 * onCreate has inflated it, and onCreate then replays the stored text.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.xandroidmw.zxctsoptic.R

class TipDialog(context: Context) : Dialog(context, R.style.TipDialog) {

    private var messageView: TextView? = null

    private var message: String? = null

    /**
     * 设置提示信息
     *
     * @param message 文本
     */
    fun setMessage(message: String?) {
        this.message = message
        // Before onCreate there is no view yet, so the message stays stored and onCreate applies
        // it later.
        if (messageView == null) {
            return
        }
        // Null or empty text hides the line with GONE so it takes no space; any other text is set
        // and shown.
        var visibility = View.GONE
        if (!TextUtils.isEmpty(message)) {
            messageView?.text = message
            visibility = View.VISIBLE
        }
        messageView?.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        val mDialogView = View.inflate(context, R.layout.tip_dialog, null)
        // 提示文本
        messageView = mDialogView.findViewById(R.id.tv_message)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        setContentView(mDialogView, layoutParams)
        // 设置提示文本
        setMessage(message)
    }
}
