/*
 * Click handler: openPrimary on the app launcher, then a plain dismiss with no result code set.
 */
package dialog.ui.listener

import android.view.View
import app.kv.AppLauncher
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

class MoneyTaskCloseListener(
    val dialog: MoneyTaskDialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppLauncher.instance.openPrimary()
        dialog.dismiss()
    }
}
