/*
 * Logs each ad result with the view model's prefix and reacts to its status. A click reports one
 * event for the popup id. An error reports a different event and stops the popup flow. Any other
 * status is only logged.
 */
package app.popup.task

import androidx.fragment.app.FragmentActivity
import app.crypto.base64.Base64Decryptor
import app.common.stats.report.EventReporter
import app.kots.KotsHost
import app.lock.help.forceshow.LoggerRegistry
import app.ad.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.auth.result.Consumer
import oO0O0O0.oo00OOOO.o000OOO

class StatusConsumer(
    private val owner: PopupScenesViewModel,
    private val activity: FragmentActivity
) : Consumer<AdResult> {
    override fun accept(result: AdResult) {
        val logger = LoggerRegistry.getService()
        // Undo the chained XOR encoding of the log message
        val bytes = byteArrayOf()
        // Going downward lets each byte be XORed with its still-encoded predecessor before
        // bytes[0] gets its own fixed key.
        for (index in 18 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (0x80 xor bytes[0].toInt()).toByte()
        logger.log("${PopupScenesViewModel.logPrefix} ${String(bytes, Charsets.UTF_8)}$result")
        when (result.status) {
            AdStatus.CLICK -> {
                EventReporter.report(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 36),
                    o000OOO.oOooo0O(byteArrayOf(), 51),
                    owner.popupConfig.id
                )
            }
            AdStatus.ERROR -> {
                EventReporter.report(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 229),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 47),
                    owner.popupConfig.id
                )
                // compareAndSet changes active only from true to false, so a repeated error leaves
                // it as it is. The activity also has Kots disabled, but only if it is a KotsHost.
                owner.active.compareAndSet(true, false)
                (activity as? KotsHost)?.setKotsEnabled(false)
            }
            else -> {}
        }
    }
}
