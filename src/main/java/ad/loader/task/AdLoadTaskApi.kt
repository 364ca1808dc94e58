/*
 * Contract for a load task: its placement, priority and timeout, the held ad, starting, and status
 * reporting, where msg defaults to empty.
 */
package ad.loader.task

import app.ad.model.config.AdTypeKey
import ad.nativead.NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 加载任务接口
 */
interface AdLoadTaskApi {
    val placement: AdTypeKey
    val priority: Int
    val timeout: Int
    var adInfo: NativeAdWrapper?

    fun start()

    fun onLoadStatus(status: AdStatus, msg: String = "")
}
