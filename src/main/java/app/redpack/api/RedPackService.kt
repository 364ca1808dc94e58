package app.redpack.api

import Ooooooo.oo0oOOoO.oo00OOOO_2
import Ooooooo.oo0oOOoO.oooo0O0
import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import oO0Ooo.o0oo0000.o0oo0000.Ooooo00.ooOoo0OO

/**
 * 红包API
 */
interface RedPackService {
    /**
     * 游客登录
     */
    @oooo0O0("/redPackUser/v5/guest_login")
    suspend fun guestLogin(
        @oo00OOOO_2("value") value: String
    ): UserEntityResponseWrap

    /**
     * 微信登录
     */
    @oooo0O0("/redPackUser/v5/wx_login")
    suspend fun wxLogin(
        @oo00OOOO_2("value") value: String
    ): UserEntityResponseWrap

    /**
     * 绑定微信
     */
    @oooo0O0("/redPackUser/v5/bind_wx")
    suspend fun bindWx(
        @oo00OOOO_2("value") value: String
    ): BindWxResponseWrap

    /**
     * 获取用户信息
     */
    @oooo0O0("/redPackUser/v5/get_user")
    suspend fun getUser(
        @oo00OOOO_2("value") value: String
    ): UserEntityResponseWrap

    /**
     * 获取我的钱包详情
     */
    @oooo0O0("/redPackUser/v5/wallet")
    suspend fun getWallet(
        @oo00OOOO_2("value") value: String
    ): WalletResponseWrap

    /**
     * 快速领取
     */
    @oooo0O0("/redPackUser/v5/quick_award_common")
    suspend fun quickAward(
        @oo00OOOO_2("value") value: String
    ): QuickAwardResponseWrap

    /**
     * 获取群聊列表
     */
    @oooo0O0("/redPackMsg/v1/get_session")
    suspend fun getSession(@oo00OOOO_2("value") param: String): GroupChatResponseWrap

    @oooo0O0("redPackMsg/v1/send_msg")
    fun sendMsg(
        @oo00OOOO_2("value") param: String
    ): ooOoo0OO<GroupMsgResponseWrap>

    /**
     * 提现
     */
    @oooo0O0("/redPackUser/v5/withdraw")
    suspend fun withdraw(
        @oo00OOOO_2("value") value: String
    ): WithdrawResponseWrap
}
