/*
 * Supplies a single-argument callback that accepts an AdStatus and does nothing.
 */
package app.ad.status

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda

object AdStatusConsumer : Lambda<Unit>(1), (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
        // Ignores the status.
    }
}
