package com.mc.cpyr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config3.ConfigStore;
import app.data.snapshot.HomeViewModel;
import app.main.MainActivity;
import app.rpg.repository.RpgRepository;
import app.cache.model.MessageRecord;
import app.chat.group.flow.GroupChatService;
import app.lib.base.core.data.result.DataResult;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.main.MainScreenTabsTest;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.ad.dialog3.AdDialogFragment;
import app.ad.model.AdResult;
import app.ad.model.config.AdConfig;
import app.chat.home.ChoiceDialog;
import app.main.ui.login.page.binding.LoginBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.rpg.main.ui.login.LoginFragment;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * The Chat tab of the main screen (without privacy consent): the conversation list shows the messages of the
 * server's first session, which the page fetched into the local database, however slow the store is.
 */
@RunWith(AppStartRunner.class)
public class ChatPageTest {

    @Test
    public void chatTabListsTheSessionsMessages() throws Exception {
        RewardServer server = startWithGuest();
        server.addSession("chat-list", "Chat list");
        server.postMessage("chat-list", "Tom", "1", "red packet from Tom");
        server.postMessage("chat-list", "Ann", "0", "hello");

        // The store is slow: the fetch's messages are stored only after the page's first listing (the fetch
        // stores them through the Rx io scheduler, held here until then).
        CountDownLatch slowStore = new CountDownLatch(1);
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.execute(() -> {
            try {
                slowStore.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            HomeFragment home = openChatTab();
            RecyclerView list = HomeFragment.getHomeBinding(home).recyclerView;
            LocalServer.settle(() -> ((HomeViewModel) home.getViewModel()).getUnreadCounts().getValue() != null);
            assertEquals(0, stored("chat-list"));
            slowStore.countDown();
            LocalServer.settle(() -> messageRows(list) == 2);
            assertEquals(describe(list), 2, messageRows(list));
        } finally {
            slowStore.countDown();
            RxJavaPlugins.setIoSchedulerHandler(null);
            io.shutdown();
        }
    }

    /** The list's rows that show a message (not the load-more footer below them). */
    static int messageRows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.j00) != null) {
                rows++;
            }
        }
        return rows;
    }

    /**
     * Tapping a red packet in the list opens the open-red-packet dialog with its sender. (Tapping the packet then
     * asks for the reward ad, whose position is a hidden name: with no such position the ad reports an error, and
     * the error toast stops in app.ui.toast.ToastUtils, which casts the toast's view to a TextView.)
     */
    @Test
    public void tappedRedPacketOpensItsDialog() throws Exception {
        RewardServer server = startWithGuest();
        server.addSession("chat-open", "Chat open");
        server.postMessage("chat-open", "Tom", "1", "red packet from Tom");
        storeMessages("chat-open", 1);
        HomeFragment home = openChatTab();
        RecyclerView list = HomeFragment.getHomeBinding(home).recyclerView;
        LocalServer.settle(() -> list.getChildCount() >= 1);

        list.getChildAt(0).findViewById(R.id.pxv).performClick();
        idle(0);
        OpenRedPacketDialogFragment open = find(home.getChildFragmentManager(), OpenRedPacketDialogFragment.class);
        assertEquals("Tom", text(open.getView(), R.id.chat_open_red_packet_titleview) + "");
    }

    /** The session's messages fetched from the server into the local database (as the poller stores them). */
    static void storeMessages(String sessionId, int count) throws Exception {
        RpgRepository.Companion.getRepository().getGroupChat().fetchMessage(sessionId);
        LocalServer.settle(() -> stored(sessionId) == count);
    }

    @SuppressWarnings("unchecked")
    static int stored(String sessionId) {
        try {
            GroupChatService chat = RpgRepository.Companion.getRepository().getGroupChat();
            Flow<DataResult<List<MessageRecord>>> messages = (Flow<DataResult<List<MessageRecord>>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, cont) -> chat.getMessages(sessionId, 0, 1, 100, cont));
            DataResult<List<MessageRecord>> list = (DataResult<List<MessageRecord>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(messages, cont));
            return list.getData() == null ? 0 : list.getData().size();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static LoginBinding openLoginPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/rpg/fragment/login").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(0);
        return (LoginBinding) ((LoginFragment) page).getBinding();
    }

    static RewardServer startWithGuest() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        LoginBinding login = openLoginPage();
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        LocalServer.settle(() -> ConfigStore.INSTANCE.load() != null);
        return server;
    }

    static HomeFragment openChatTab() {
        MainScreenTabsTest.setPrivacyConsent(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(1).select();
        return (HomeFragment) main.tabsManager.getAdapter().getItems().get(1).fragment;
    }

    static String describe(android.view.ViewGroup group) {
        StringBuilder out = new StringBuilder(group.getClass().getSimpleName() + group.getWidth() + "x" + group.getHeight() + "[");
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.view.ViewGroup) {
                out.append(describe((android.view.ViewGroup) child));
            } else {
                out.append(child.getClass().getSimpleName()).append(child instanceof TextView ? "'" + ((TextView) child).getText() + "'" : "");
            }
            out.append(",");
        }
        return out.append("]").toString();
    }

    static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
