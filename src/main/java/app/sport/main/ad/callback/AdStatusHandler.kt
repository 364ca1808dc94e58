/*
 * Wraps a lambda as a Function1, forwarding each AdStatus to it unchanged.
 */
package app.sport.main.ad.callback

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusHandler(val delegate: (AdStatus) -> Unit) :
    Function1<AdStatus, Unit> {
    override fun invoke(status: AdStatus) {
        delegate.invoke(status)
    }
}
