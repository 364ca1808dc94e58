/*
 * Click handler that reads the withdraw button from the dialog binding, reports an event through
 * EventDispatcher and then dismisses the withdraw cash dialog.
 */
package dialog.ui.listener

import android.view.View
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.view.util.WithdrawBinding
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCopyListener(
    val dialog: WithdrawCashDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val value = Base64Decryptor.decodeBase64(byteArrayOf(), 0x7F)
        val zero = WithdrawCashDialog.ZERO
        // The cast throws ClassCastException if the dialog's binding is not a WithdrawBinding.
        val button = (dialog.binding as WithdrawBinding).button
        // The comparison result is not used; the report is always sent.
        value == button.text
        EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(), 0x1F))
        dialog.dismiss()
    }
}
