package com.mc.cpyr.rpg.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.config3.ConfigStore;
import app.main.ui.login.page.binding.LoginBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.rpg.main.ui.login.LoginFragment;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * The rpg sign-in page, opened by its route: without the agreement ticked it signs no one in; as a guest
 * and with WeChat (the sign-in service stand-in) it signs the user in on the server replacement and keeps
 * the user. (It then goes on to the next page, whose route is a hidden string that ARouter refuses here: the
 * sign-in coroutine prints that failure and the page stays.)
 */
@RunWith(AppStartRunner.class)
public class LoginPageTest {

    @Test
    public void guestAndWeChatSignIn() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();

        LoginBinding page = openLoginPage();
        page.loginButton.performClick();
        idle();
        assertTrue(server.redUsers().isEmpty());

        page.agreeCheckBox.setChecked(true);
        page.loginButton.performClick();
        LocalServer.settle(() -> ConfigStore.INSTANCE.load() != null);
        assertEquals(1, server.redUsers().size());
        assertEquals(server.redUsers().get(0).userId, ConfigStore.INSTANCE.load().getUserId());
        assertEquals("", server.redUsers().get(0).openId);

        page = openLoginPage();
        page.agreeCheckBox.setChecked(true);
        page.wxLoginButton.performClick();
        LocalServer.settle(() -> server.redUsers().size() == 2 && ConfigStore.INSTANCE.load().getOpenId() != null
                && !ConfigStore.INSTANCE.load().getOpenId().isEmpty());
        assertEquals(2, server.redUsers().size());
        String openId = server.redUsers().get(1).openId;
        assertFalse(openId.isEmpty());
        assertEquals(openId, ConfigStore.INSTANCE.load().getOpenId());
    }

    /** Opens /rpg/fragment/login in an activity, as a page route opens. */
    static LoginBinding openLoginPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/rpg/fragment/login").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return (LoginBinding) ((LoginFragment) page).getBinding();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
