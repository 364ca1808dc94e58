/*
 * Records one ad show in AdShowTracker when the status is SHOW_SUCCESS, and ignores every other
 * status.
 */
package app.withdraw.coin.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.stat.AdShowTracker

val ShowSuccessCallback: (AdStatus) -> Unit = { adStatus ->
    if (AdStatus.SHOW_SUCCESS == adStatus) {
        AdShowTracker.instance.recordShow()
    }
}
