/*
 * Receives each ad result, logs it with the popup's log prefix, this dispatcher's tag and the
 * result, reports some result states against the owning popup's ad unit id, then forwards the
 * result's status to the next consumer. Which states get reported depends only on the status
 * ordinal, so reordering that enum changes what is reported.
 */
package app.popup.task

import app.ad.model.AdResult
import app.auth.result.Consumer
import app.lock.help.forceshow.ServiceLocator
import app.crypto.base64.Base64Decryptor
import app.util.report.ad.event.AdEventReporter
import app.strings.lookup.codes.decoder.StringDecoder

//广告事件分发
class EventDispatcher<T>(
    @JvmField val owner: PopupScenesViewModel,
    @JvmField val tag: String,
    @JvmField val next: Consumer<Any>,
) : Consumer<AdResult> {
    /**
     * Every result is logged and then forwarded, whether or not it is reported.
     */
    override fun accept(t: AdResult) {
        val logger = ServiceLocator.getLogger()
        // inline label is XOR-chained; undo the chain from the last byte down
        val bytes = byteArrayOf()
        for (index in 22 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (201 xor bytes[0].toInt()).toByte()
        logger.log(
            "${PopupScenesViewModel.logPrefix} ${String(bytes, Charsets.UTF_8)}${tag}${
                Base64Decryptor.decodeBase64(byteArrayOf(), 202)
            }${t}"
        )
        // only some result states are reported for the popup's ad unit
        when (t.status.ordinal) {
            // Ordinals 3, 4, 6 and 7 each report owner.popupConfig.adUnitId under their own pair
            // of decoded labels, and any other ordinal reports nothing.
            3 -> {
                val adUnitId = owner.popupConfig.adUnitId
                AdEventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 164),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 239),
                    adUnitId
                )
            }
            4 -> {
                val adUnitId = owner.popupConfig.adUnitId
                AdEventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 240),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 94),
                    adUnitId
                )
            }
            6 -> {
                val adUnitId = owner.popupConfig.adUnitId
                AdEventReporter.report(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 118),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 156),
                    adUnitId
                )
            }
            7 -> {
                val adUnitId = owner.popupConfig.adUnitId
                AdEventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 83),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 105),
                    adUnitId
                )
            }
        }
        // Only the status is passed on, so downstream consumers never see the rest of the
        // AdResult.
        next.accept(t.status)
    }
}
