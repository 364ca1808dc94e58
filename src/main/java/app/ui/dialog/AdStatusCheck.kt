/*
 * Reports one event through EventReporter whenever an ad status with ordinal 3 arrives.
 */
package app.ui.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.common.util.EventReporter

object AdStatusCheck : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        if (status.ordinal == 3) {
            EventReporter.instance.reportEvent07()
        }
    }


}
