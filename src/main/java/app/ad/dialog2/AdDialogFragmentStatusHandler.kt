/*
 * Handles status updates for the ad loaded by AdDialogFragment. For ordinal 3 it sends a Notifier
 * report, and it ignores every other status.
 */
package app.ad.dialog2

import app.common.util.message.Notifier
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

object AdDialogFragmentStatusHandler : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // branches on the AdStatus ordinal
        when (status.ordinal) {
            // Matching by ordinal ties this branch to the declaration order of AdStatus, so
            // reordering that enum changes which status lands here.
            3 -> {
                val event = StringDecoder.decode(byteArrayOf(), 42)
                Notifier.report(
                    StringDecoder.decode(byteArrayOf(), 199),
                    StringDecoder.decode(byteArrayOf(), 196),
                    event
                )
            }
            else -> {}
        }
    }
}
