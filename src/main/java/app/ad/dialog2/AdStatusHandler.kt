/*
 * Status callback for a RewardDialogFragment. On ordinal 3 it calls openPrimary and then reports
 * an event, on ordinal 4 it only reports an event, and it ignores any other status.
 */
package app.ad.dialog2

import app.kv.AppLauncher
import app.crypto.base64.Base64Decryptor
import app.stat.event.track.EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

class AdStatusHandler(private val owner: RewardDialogFragment) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // branches on the AdStatus ordinal
        when (status.ordinal) {
            3 -> {
                AppLauncher.instance.openPrimary()

                EventReporter.reportEvent(Base64Decryptor.decrypt(byteArrayOf(), 230))
            }

            4 -> EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 140))
            else -> {}
        }
    }
}
