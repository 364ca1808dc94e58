/*
 * Reports an ad event when the received ad status has ordinal 3; all other statuses are ignored.
 */
package app.ui.dialog

import app.common.util.EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        if (status.ordinal == 3) {
            EventReporter.reportAdEvent()
        }
    }
}
