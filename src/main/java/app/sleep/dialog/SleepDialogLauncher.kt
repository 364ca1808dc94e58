/*
 * Builds a SleepTimeDialog from the sleep view model's start time and the current clock time,
 * passing both as longs in its argument bundle, and shows it on the holder's fragment's child
 * fragment manager when run.
 */
package app.sleep.dialog

import android.os.Bundle
import app.sleep.dialog.timer.SleepTimeDialog
import app.crypto.base64.Base64Decryptor
import oO0O0O0.oo00OOOO.o000OOO

class SleepDialogLauncher(@JvmField val holder: SleepHolder) : Runnable {
    override fun run() {
        val viewModel = holder.parent.fragment.sleepViewModel

        val dialogShowingTime: Long = viewModel.startTime
        // Wall-clock milliseconds at the moment run executes; this becomes the end of the sleep
        // span.
        val endTime = System.currentTimeMillis()

        val bundle = Bundle()
        bundle.putLong(o000OOO.oOooo0O(byteArrayOf(), 70), dialogShowingTime)
        bundle.putLong(Base64Decryptor.decodeBase64(byteArrayOf(), 189), endTime)

        val dialog = SleepTimeDialog()
        dialog.arguments = bundle

        dialog.show(holder.parent.fragment.childFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 78))
    }

}
