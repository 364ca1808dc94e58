/*
 * Declares the red packet endpoints: login, WeChat binding, user and wallet lookups, award claims,
 * session listing, message sending and withdrawal. Each sends a single string in the value query
 * parameter and gets back a response wrapper. All except sendMsg are suspend functions.
 */
package app.redpack.api

import retrofit2.http.Query
import retrofit2.http.GET
import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import io.reactivex.rxjava3.core.Observable

/**
 * 红包API
 */
interface RedPackService {
    /**
     * 游客登录
     */
    @GET("/redPackUser/v5/guest_login")
    suspend fun guestLogin(
        @Query("value") value: String
    ): UserEntityResponseWrap

    /**
     * 微信登录
     */
    @GET("/redPackUser/v5/wx_login")
    suspend fun wxLogin(
        @Query("value") value: String
    ): UserEntityResponseWrap

    /**
     * 绑定微信
     */
    @GET("/redPackUser/v5/bind_wx")
    suspend fun bindWx(
        @Query("value") value: String
    ): BindWxResponseWrap

    /**
     * 获取用户信息
     */
    @GET("/redPackUser/v5/get_user")
    suspend fun getUser(
        @Query("value") value: String
    ): UserEntityResponseWrap

    /**
     * 获取我的钱包详情
     */
    @GET("/redPackUser/v5/wallet")
    suspend fun getWallet(
        @Query("value") value: String
    ): WalletResponseWrap

    /**
     * 快速领取
     */
    @GET("/redPackUser/v5/quick_award_common")
    suspend fun quickAward(
        @Query("value") value: String
    ): QuickAwardResponseWrap

    /**
     * 获取群聊列表
     */
    @GET("/redPackMsg/v1/get_session")
    suspend fun getSession(@Query("value") param: String): GroupChatResponseWrap

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root. The returned Observable is subscribed on the io
     * scheduler by the RxJava3 adapter set up in ApiHolder.
     */
    @GET("redPackMsg/v1/send_msg")
    fun sendMsg(
        @Query("value") param: String
    ): Observable<GroupMsgResponseWrap>

    /**
     * 提现
     */
    @GET("/redPackUser/v5/withdraw")
    suspend fun withdraw(
        @Query("value") value: String
    ): WithdrawResponseWrap
}
