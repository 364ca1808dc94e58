/*
 * Runnable that applies an ActEndDialog's count: at 3 or more it caps the count at 3 and dismisses
 * with result -1, then it refreshes the button label and saves the count.
 */
package app.reward.dialog

import app.common.util.PreferenceStore
import app.crypto.base64.Base64Decryptor

/**
 * 刷新[ActEndDialog]内的UI并保存次数
 */
class ActEndUpdater(private val dialog: ActEndDialog) : Runnable {

    override fun run() {
        with(dialog) {
            // Example: a count of 4 becomes 3 and the dialog is dismissed, yet the label update
            // and save below still run, with 3.
            if (clickCount >= 3) {
                clickCount = 3
                setResultCode(-1)
                dismissAllowingStateLoss()
            }
            binding.actEndBtn.text = "${clickCount.toString()}" + "/3)"

            PreferenceStore.instance.store.encode(Base64Decryptor.decrypt(byteArrayOf(), 236), clickCount)
        }
    }
}
