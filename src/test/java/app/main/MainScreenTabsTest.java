package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import app.badge.ui.BadgeView;
import app.cache2.AppInfo;
import app.core.common.ui.route.EmptyContainerFragment;
import app.core.common.ui.route.RouteFragment;
import app.debug.AppInitializer;
import com.google.android.material.tabs.TabLayout;
import com.xd.run.app.AppStartRunner;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;

/**
 * The main screen's tab bar: the tabs that have a page for the app's privacy state, each with its badge view;
 * selecting each tab shows its page (here: the empty container of a page not in the build, by its route).
 */
@RunWith(AppStartRunner.class)
public class MainScreenTabsTest {

    @Test
    public void withoutConsentTheRewardTabsComeUpAndSwitch() {
        LocalServer.start(); // the pages' first loads go to the server (the app's crash reporter ends the app on a failed one)
        setPrivacyConsent(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertEquals(List.of("/step/reward/main", "/chat/fragment/conversationList", "/rpg/fragment/wallet", "/mine/fm/home"),
                routesOfTabs(main));
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            assertTrue(main.tabLayout.getTabAt(i).getCustomView() instanceof BadgeView);
        }

        assertEachTabShowsItsPage(main);
    }

    @Test
    public void withConsentTheHealthTabsComeUp() {
        LocalServer.start();
        setPrivacyConsent(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertEquals(List.of("/steep/page/home", "/water/page/home", "/body/page/home"), routesOfTabs(main));
        assertEachTabShowsItsPage(main);
        setPrivacyConsent(false);
    }

    /** Selecting each tab (last to first) shows its page: the empty container of the tab's route. */
    private static void assertEachTabShowsItsPage(MainActivity main) {
        List<String> routes = routesOfTabs(main);
        for (int i = main.tabLayout.getTabCount() - 1; i >= 0; i--) {
            main.tabLayout.getTabAt(i).select();
            idle();
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment shown = main.tabsManager.getAdapter().getItems().get(i).fragment;
            assertTrue(shown.isResumed() && shown.getView().isShown());
            if (shown instanceof EmptyContainerFragment) {
                assertEquals(routes.get(i), ((EmptyContainerFragment) shown).getPath());
            } else {
                Postcard page = ARouter.getInstance().build(routes.get(i));
                LogisticsCenter.completion(page);
                assertEquals(page.getDestination(), shown.getClass());
            }
        }
    }

    /** The route each tab of the bar stands for (its page is an empty container while that page is not in the build). */
    public static List<String> routesOfTabs(MainActivity main) {
        TabLayout tabs = main.tabLayout;
        assertEquals(tabs.getTabCount(), main.viewPager.getAdapter().getCount());
        List<String> routes = new ArrayList<>();
        main.tabsManager.getAdapter().getItems().forEach(item -> routes.add(((RouteFragment) item.getFragmentRef()).getPath()));
        return routes;
    }

    /** The privacy state the app's info reports (the app's own info records none here); other tests set it through this too. */
    public static void setPrivacyConsent(boolean consent) {
        Application app = RuntimeEnvironment.getApplication();
        MutableLiveData<Boolean> state = new MutableLiveData<>(consent);
        AppInfo info = (AppInfo) Proxy.newProxyInstance(AppInfo.class.getClassLoader(), new Class<?>[] {AppInfo.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getPrivacyConsent")) {
                        return state;
                    }
                    Class<?> type = method.getReturnType();
                    return type == String.class ? "" : type == int.class ? 0 : type == boolean.class ? false : null;
                });
        AppInitializer.initInternal(app, info, "");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
