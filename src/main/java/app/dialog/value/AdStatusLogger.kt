/*
 * Reports an event through EventDispatcher when an ad status callback delivers the status whose
 * ordinal is 3.
 */
package app.dialog.value

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.debug.EventDispatcher
import oO0O0O0.oo00OOOO.o000OOO

object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
        if (adStatus.ordinal == 3) {
            EventDispatcher.report(o000OOO.oOooo0O(byteArrayOf(), 233))
        }
    }
}
