package com.mc.cpyr.wxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import app.ads.model.WithdrawResponse;
import app.config2.GoldBalanceHelper;
import app.wechat.login.model.WxUserInfo;
import com.mc.cpyr.running.common.bank.GoldType;
import com.xd.run.app.AppStartRunner;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * A WeChat sign-in through WXManager (the sign-in service is a stand-in that signs in a user made from
 * the request), then withdrawals of gold to the signed-in account: one the balance covers is paid and
 * shows in the withdraw history; one above the balance gets the server's 500, the code on which the
 * app's withdraw result classes show their failure prompt, and the balance stays.
 */
@RunWith(AppStartRunner.class)
public class WeChatWithdrawTest {

    @Test
    public void signedInUserWithdrawsWhatTheBalanceCovers() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        assertEquals(30, LocalServer.await(GoldBalanceHelper.updateBalance(activity, GoldType.BONUS, "30", "0", "7001")).getAmount());
        assertEquals(60, LocalServer.await(GoldBalanceHelper.updateBalance(activity, GoldType.BONUS, "30", "0", "7002")).getAmount());

        List<Integer> codes = new ArrayList<>();
        List<WxUserInfo> users = new ArrayList<>();
        new WXManager(activity, activity).login(new WXManager.Callback() {
            @Override
            public void onResult(int result, WxUserInfo userInfo) {
                codes.add(result);
                users.add(userInfo);
            }

            @Override
            public void onLoginResult(int code, WxUserInfo userInfo) {
            }
        }, true);
        LocalServer.settle(() -> !codes.isEmpty());
        assertEquals(List.of(200), codes);
        String openId = users.get(0).getOpenId();
        assertNotNull(openId);

        WithdrawResponse paid = LocalServer.await(GoldBalanceHelper.loadConfig(activity, "40", openId));
        assertEquals(200, paid.getCode());
        assertEquals(Integer.valueOf(20), GoldBalanceHelper.getBalanceLiveData().getValue());
        WithdrawResponse history = (WithdrawResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, cont) -> GoldBalanceHelper.getApiClient().getValue().fetchProfile(cont));
        assertEquals(1, history.getWithdrawHistory().size());
        assertEquals("40", history.getWithdrawHistory().get(0).getAmount());
        assertEquals(openId, server.goldUsers().get(0).withdrawals.get(0).openId);

        WithdrawResponse refused = LocalServer.await(GoldBalanceHelper.loadConfig(activity, "100", openId));
        assertEquals(500, refused.getCode());
        assertEquals(Integer.valueOf(20), GoldBalanceHelper.getBalanceLiveData().getValue());
        assertEquals(20, server.goldUsers().get(0).amount);
    }
}
