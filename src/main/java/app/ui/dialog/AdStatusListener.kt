/*
 * Handles ad status changes for a MultiSignFragment: ordinal 3 dispatches a decoded event, and
 * ordinal 6 clears canDismiss and then posts a ResultObserveTask on the fragment's handler to
 * request the reward.
 */
package app.ui.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher

class AdStatusListener(val fragment: MultiSignFragment) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        when (status.ordinal) {
            3 -> {
                EventDispatcher.dispatch(Base64Decryptor.decodeBase64(byteArrayOf(),194))
            }
            6 -> {
                fragment.canDismiss = false
                fragment.handler.post(ResultObserveTask(fragment))
            }
        }
    }


}
