/*
 * Reacts to an ad status by its enum position. Ordinal 3 writes a log line. Ordinal 7 shows a
 * message built from a string resource read through the owner's fragment. Every other status does
 * nothing.
 */
package app.scratch.adstatus

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R

import app.common.log.LogHelper
import app.common.message.MessageHelper
import com.common.text.codec.bytes.ByteDecoder

class AdStatusHandler(val owner: AdHost) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        val activityCallback = owner.fragment
        // The branch is on ordinal, not on the constant, so reordering AdStatus changes which
        // statuses act.
        when (status.ordinal) {
            3 -> {
                LogHelper.log(ByteDecoder.decode(byteArrayOf(), 46))
            }

            7 -> {
                val string = activityCallback.getString(R.string.bpw)
                MessageHelper.show(byteArrayOf(), 3, string, string)
            }

            else -> {}
        }
    }
}
