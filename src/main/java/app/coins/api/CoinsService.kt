/*
 * Declares the coins backend calls as Retrofit suspend functions, each a POST to a relative path
 * resolved against the base URL that CoinsApi sets. A non-2xx reply makes the call throw instead
 * of returning a body.
 */
package app.coins.api

import retrofit2.http.Query
import retrofit2.http.POST
import app.ads.model.ActivityConfig
import app.ads.model.ApiResponse
import app.ads.model.DailyTaskProgress
import app.ads.model.PrizeResponse
import app.ads.model.RewardInfo
import app.ads.model.RewardResponse
import app.ads.model.VideoResponse
import app.ads.model.WithdrawResponse
import okhttp3.RequestBody
import retrofit2.http.Body

/**
 * Coins 服务 API 接口
 */
interface CoinsService {

    // 查询
    @POST("coins/Query/v4")
    suspend fun queryCoins(@Body data: RequestBody): ApiResponse<DailyTaskProgress>

    // 扣除
    @POST("coins/Deduct/v4")
    suspend fun deductCoins(@Body data: RequestBody): WithdrawResponse

    // 每日奖励领取
    @POST("coins/dailyReward/v4")
    suspend fun getDailyReward(@Query("value") value: String): WithdrawResponse

    // 历史记录
    @POST("coins/History/v4")
    suspend fun getHistory(@Body data: RequestBody): WithdrawResponse


    /**
     * The payload is typed as a plain String, so any structure inside it is left to the caller to
     * parse.
     */
    @POST("coins/getCon/v4")
    suspend fun getConfig(@Body data: RequestBody): ApiResponse<String>

    /**
     * Unlike getConfig, Gson maps this payload straight into an ActivityConfig.
     */
    @POST("coins/Appcfg/v4")
    suspend fun getAppConfig(@Body data: RequestBody): ApiResponse<ActivityConfig>

    // Welfare 奖励
    @POST("coins/welfare/v4")
    suspend fun getWelfare(@Query("value") value: String): PrizeResponse

    /**
     * Like the query-parameter calls, this returns a dedicated response type rather than the
     * generic ApiResponse wrapper.
     */
    @POST("coins/Coinscfg/v4")
    suspend fun getCoinsConfig(@Body data: RequestBody): RewardResponse

    @POST("coins/getVideoW/v4")
    suspend fun getVideoReward(@Body data: RequestBody): VideoResponse

    /**
     * The reply is deserialized directly as RewardInfo, with no ApiResponse envelope around it.
     */
    @POST("coins/Withdraw/v4")
    suspend fun withdraw(@Body data: RequestBody): RewardInfo
}
