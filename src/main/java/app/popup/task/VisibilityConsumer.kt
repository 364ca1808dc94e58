/*
 * Logs each ad result. Only on SHOW_SUCCESS, it also posts an ApiResult to the owner's adResult,
 * and that result's Boolean says whether AdManager holds an ad for the tag.
 */
package app.popup.task

import app.lock.help.forceshow.LoggerRegistry
import ad.manager.core.AdManager
import app.ad.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.sdk.ads.result.ApiResult
import app.auth.result.Consumer
import oO0O0O0.oo00OOOO.o000OOO

class VisibilityConsumer(
    private val owner: PopupScenesViewModel,
    private val tag: String
) : Consumer<AdResult> {
    override fun accept(result: AdResult) {
        val logger = LoggerRegistry.getService()
        // Undo the chained XOR encoding of the log message
        val bytes = byteArrayOf()
        // The descending order means each byte is XORed with a predecessor that is still encoded.
        for (index in 25 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (0x99 xor bytes[0].toInt()).toByte()
        logger.log("${PopupScenesViewModel.logPrefix} ${String(bytes, Charsets.UTF_8)}$result")
        if (result.status == AdStatus.SHOW_SUCCESS) {
            // Both branches use code 0 and the same message, so observers can tell them apart only
            // by the final flag.
            owner.adResult.setValue(
                if (AdManager.getInstance().hasAd(tag))
                    ApiResult(0, o000OOO.oOooo0O(byteArrayOf(), 69), true)
                else
                    ApiResult(0, o000OOO.oOooo0O(byteArrayOf(), 69), false)
            )
        }
    }
}
