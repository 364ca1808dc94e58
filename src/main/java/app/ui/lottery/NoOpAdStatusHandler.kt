/*
 * An ad-status callback whose invoke ignores every status it is given.
 */
package app.ui.lottery

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class NoOpAdStatusHandler : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}
