/*
 * On click, reports an event through EventDispatcher and then dismisses the withdraw cash dialog,
 * so the report is sent before dismissal.
 */
package dialog.ui.listener

import android.view.View
import app.debug.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import app.strings.lookup.codes.decoder.StringDecoder

class WithdrawCloseListener(
    val dialog: WithdrawCashDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 0x82))
        dialog.dismiss()
    }
}
