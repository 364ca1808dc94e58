/*
 * Refreshes the watch-video dialog's icons, caps its step at 3 and closes it with RESULT_OK once 3
 * is reached, then persists the step.
 */
package app.reward.dialog

import android.app.Activity
import app.strings.lookup.codes.decoder.StringDecoder
import app.common.util.PreferenceStore

class TipDismissTask(private val dialog: WatchVideoSelDialog) : Runnable {
    override fun run() {
        dialog.refreshIcons()
        // Step 4 is stored as 3 and closes the dialog; step 2 leaves the dialog open and stores 2.
        if (dialog.step >= 3) {
            dialog.step = 3
            dialog.setResultCode(Activity.RESULT_OK)
            dialog.dismissAllowingStateLoss()
        }
        PreferenceStore.instance.store.encode(StringDecoder.decode(byteArrayOf(), 94), dialog.step)
    }
}
