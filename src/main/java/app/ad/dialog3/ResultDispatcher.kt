/*
 * Receives each ad result for an AdDialogFragment and logs it. If the host activity is finishing
 * or destroyed, it only dismisses the dialog. Otherwise it forwards the result to the dialog's
 * callback and then acts on the status ordinal.
 */
package app.ad.dialog3

import android.view.View
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import app.auth.result.Consumer as EventListener
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.kots.KotsHost
import app.strings.lookup.codes.decoder.StringDecoder

class ResultDispatcher(val dialog: AdDialogFragment) :
    EventListener<AdResult<AdConfig>> {

    override fun accept(result: AdResult<AdConfig>) {
        val tag = StringDecoder.decode(byteArrayOf(), 201)
        val builder = StringBuilder()
        // inline text, XOR-chained and decoded in place
        val bytes = byteArrayOf()
        // The bytes are undone from the end backwards, so each byte is XORed with its
        // still-encoded predecessor; for [a,b,c] this gives c^b, b^a, then a^7. When the array is
        // empty, neither step runs.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 7).toByte()
        LogHelper.info(
            tag,
            builder.append(String(bytes, Charsets.UTF_8))
                .append(Base64Decryptor.decrypt(byteArrayOf(), 201)).append(result).toString()
        )
        val activity = dialog.activity
        // When the activity is going away, the callback is not notified, so a late result only
        // closes the dialog.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.callback?.accept(result)
            when (result.status.ordinal) {
                3 -> {
                    val progress = dialog.binding.progressBar
                    progress.visibility = View.GONE
                    AdDialogFragment.requireParams(dialog).ready = true
                    // The close button is given its dismiss listener here only once status 3
                    // arrives, after the progress bar is hidden and the params are marked ready.
                    dialog.binding.closeBtn.setOnClickListener(DismissClickListener(dialog))
                }

                4 -> if (activity is KotsHost) {
                    activity.setKotsEnabled(false)
                }

                6, 7 -> {
                    // The callback is cleared before dismissing so that results arriving
                    // afterwards are not passed on.
                    dialog.callback = null
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

}
