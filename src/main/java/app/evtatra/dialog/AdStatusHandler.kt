/*
 * Ad status callback that reports an event through EventDispatcher only for the status with
 * ordinal 3 and ignores every other status.
 */
package app.evtatra.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.debug.EventDispatcher
import oO0O0O0.oo00OOOO.o000OOO

object AdStatusHandler : (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
        if (adStatus.ordinal == 3) {
            EventDispatcher.report(o000OOO.oOooo0O(byteArrayOf(), 92))
        }
    }
}
