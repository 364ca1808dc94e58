package app.sleep.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : Function1<AdStatus, Unit> {
    override fun invoke(adStatus: AdStatus) {
        // every status is ignored
    }

}
