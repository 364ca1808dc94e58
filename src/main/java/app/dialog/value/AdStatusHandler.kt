/*
 * Reacts to ad status changes for a DoubleValueDialog. One status sends a report event, and
 * another posts a LoadRewardTask onto the dialog's resultListener. All other statuses are ignored.
 */
package app.dialog.value

import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler internal constructor(val fragment: DoubleValueDialog) :
    (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Statuses are matched by their position in AdStatus.
        when (status.ordinal) {
            3 -> {
                EventDispatcher.instance.report(Base64Decryptor.decrypt(byteArrayOf(), 190))
            }

            6 -> {
                fragment.resultListener.post(LoadRewardTask(this))
            }

            else -> {}
        }
    }

}
