package app.coins.api

import Ooooooo.oo0oOOoO.oo00OOOO_2
import Ooooooo.oo0oOOoO.oooooOo_2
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
    @oooooOo_2("coins/Query/v4")
    suspend fun queryCoins(@Body data: RequestBody): ApiResponse<DailyTaskProgress>

    // 扣除
    @oooooOo_2("coins/Deduct/v4")
    suspend fun deductCoins(@Body data: RequestBody): WithdrawResponse

    // 每日奖励领取
    @oooooOo_2("coins/dailyReward/v4")
    suspend fun getDailyReward(@oo00OOOO_2("value") value: String): WithdrawResponse

    // 历史记录
    @oooooOo_2("coins/History/v4")
    suspend fun getHistory(@Body data: RequestBody): WithdrawResponse


    @oooooOo_2("coins/getCon/v4")
    suspend fun getConfig(@Body data: RequestBody): ApiResponse<String>

    @oooooOo_2("coins/Appcfg/v4")
    suspend fun getAppConfig(@Body data: RequestBody): ApiResponse<ActivityConfig>

    // Welfare 奖励
    @oooooOo_2("coins/welfare/v4")
    suspend fun getWelfare(@oo00OOOO_2("value") value: String): PrizeResponse

    @oooooOo_2("coins/Coinscfg/v4")
    suspend fun getCoinsConfig(@Body data: RequestBody): RewardResponse

    @oooooOo_2("coins/getVideoW/v4")
    suspend fun getVideoReward(@Body data: RequestBody): VideoResponse

    @oooooOo_2("coins/Withdraw/v4")
    suspend fun withdraw(@Body data: RequestBody): RewardInfo
}
