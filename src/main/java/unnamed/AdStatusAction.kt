/*
 * A function object for ad status. Kind 0 reports an event when the status ordinal is 3, kind 1
 * does nothing, and any other kind throws NullPointerException.
 */
package unnamed

import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusAction(val kind: Int) : Function1<AdStatus, Unit> {
    override fun invoke(p1: AdStatus) {
        if (kind == 0) {
            // 按枚举序号判断广告状态
            if (p1.ordinal == 3) {
                EventDispatcher.report(Base64Decryptor.decrypt(byteArrayOf(), 26))
            }
        } else if (kind != 1) {
            // 未知类型
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Shared instances for the two accepted kinds.
         */
        val STATUS_CHECK = AdStatusAction(0)
        val STATUS_NOTIFY = AdStatusAction(1)
    }
}
