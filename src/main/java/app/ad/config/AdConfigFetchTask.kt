/*
 * Requests the ad configuration for Global.apiManager.entityConfig through ConfigHelper and
 * publishes the outcome as an ApiResult on QueryBuilder's leaves value.
 */
package app.ad.config

import app.auth.result.ApiResult
import app.core.Global
import ad.manager.core.QueryBuilder
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告配置获取任务
 *
 */
class AdConfigFetchTask {
    /**
     * 请求广告配置
     */
    suspend fun run() {
        val result = try {
            val adHost = Global.apiManager.entityConfig
            val adTypes = ConfigHelper.requestConfig(adHost)
            ApiResult(
                0, StringDecoder.decode(byteArrayOf(), 69), adTypes
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Failures are caught here, so leaves is still set, with code 1 and the exception
            // message, rather than the call throwing.
            ApiResult(
                1, exception.message
            )
        }
        QueryBuilder.Companion.getInstance().leaves.value = result
    }
}
