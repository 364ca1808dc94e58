/*
 * Singleton usable wherever an (AdStatus) -> Unit callback is expected; it ignores every status.
 */
package app.step.listener

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler: Function1<AdStatus, Unit> {
    override fun invoke(status: AdStatus) {
    }
}
