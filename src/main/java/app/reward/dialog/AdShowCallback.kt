/*
 * Ad-status callback that reports one event on a successful ad show and ignores every other
 * status.
 */
package app.reward.dialog

import app.common.util.EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdShowCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        if (AdStatus.SHOW_SUCCESS == status) {
            EventReporter.instance.reportEvent05()
        }
    }
}
