/*
 * Receives the result of a banner load, logs it through the shared callback's logger, and maps two
 * result statuses to a code (0 or 1) that is reported with the placement and ad ids. All other
 * statuses are only logged.
 */
package app.tellanix.ad

import app.auth.result.Consumer as EventListener
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import app.tallara.TallaRaActivity

import android.widget.FrameLayout

class AdResultCallback<T>(
    val placementId: String,
    val adId: String,
    val config: TallaRaActivity.TallaRaCallback,
    layout: FrameLayout,
) :
    EventListener<AdResult<AdConfig>> {
    override fun accept(adResult: AdResult<AdConfig>?) {
        val logger = config.logger
        // 运行时还原日志前缀
        val bytes = byteArrayOf()
        for (index in 14 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (38 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8) + ":" + adResult)
        // adResult must not be null. Ordinal 3 reports 0 and ordinal 7 reports 1, so reordering
        // the status enum changes this mapping.
        when (adResult!!.status.ordinal) {
            3 -> {
                config.draw.returnAdResult(placementId, 0, adId)
            }
            7 -> {
                config.draw.returnAdResult(placementId, 1, adId)
            }
            else -> {
            }
        }
    }

}
