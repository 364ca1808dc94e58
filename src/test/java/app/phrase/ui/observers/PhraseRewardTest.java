package app.phrase.ui.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.config2.GoldBalanceHelper;
import app.dialog.fragment.RewardPopFragment;
import app.running.core.data.model.Item;
import app.running.core.data.model.Session;
import app.running.core.data.model.Tag;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * An idiom round's answer through the page's view model (the idiom page takes it from its activity with
 * PhraseViewModelFactory): a right answer takes a play, the server pays the answer gold and the reward pop
 * opens with it (its amount's colour is a hidden string, see RewardPopTest); a wrong one takes a play and
 * pays nothing (its ad dialog, app/ad/dialog2's AdDialogFragment through AdLauncher, waits for the network
 * flag, which the network probe, its host a hidden string, leaves off).
 */
@RunWith(AppStartRunner.class)
public class PhraseRewardTest {

    @Test
    public void aRightAnswerIsPaidAndShown() throws Exception {
        RewardServer server = start();
        FragmentActivity activity = activity();
        PhraseViewModel model = model(activity);
        Session puzzle = model.getPhraseGroupsLiveData().getValue();
        Item blank = puzzle.getItems().get(4 * puzzle.getLevel() + puzzle.getRank());
        int used = model.getPageLiveData().getValue().getKey().getUsed();

        model.requestReward(blank, option(puzzle, true), activity);
        for (int i = 0; i < 500 && find(activity, RewardPopFragment.class) == null; i++) {
            idle(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        RewardServer.GoldUser user = server.goldUsers().get(0);
        assertEquals(1, user.count("answer"));
        assertTrue(user.amount > 0);
        RewardPopFragment pop = find(activity, RewardPopFragment.class);
        assertNotNull("the reward pop shows", pop);
        String title = ((TextView) pop.getView().findViewById(R.id.rewardPopTitle)).getText().toString();
        assertTrue(title, title.contains(String.valueOf(user.amount)));
        assertEquals(used + 1, model.getPageLiveData().getValue().getKey().getUsed());
    }

    @Test
    public void aWrongAnswerTakesAPlayAndPaysNothing() throws Exception {
        RewardServer server = start();
        FragmentActivity activity = activity();
        PhraseViewModel model = model(activity);
        Session puzzle = model.getPhraseGroupsLiveData().getValue();
        Item blank = puzzle.getItems().get(4 * puzzle.getLevel() + puzzle.getRank());
        int used = model.getPageLiveData().getValue().getKey().getUsed();

        model.requestReward(blank, option(puzzle, false), activity);
        LocalServer.settle(() -> model.getPageLiveData().getValue().getKey().getUsed() == used + 1);
        idle(Duration.ofMillis(500));
        assertEquals(used + 1, model.getPageLiveData().getValue().getKey().getUsed());
        assertTrue("no answer gold", server.goldUsers().isEmpty() || server.goldUsers().get(0).count("answer") == 0);
        assertTrue(find(activity, RewardPopFragment.class) == null);
    }

    private static RewardServer start() {
        RewardServer server = LocalServer.start();
        server.reset();
        server.coinsConfig().addProperty("answer_limit", "5");
        return server;
    }

    private static FragmentActivity activity() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        return activity;
    }

    /** The view model as the idiom page gets it, once it has its puzzle and the day's quota. */
    private static PhraseViewModel model(FragmentActivity activity) throws InterruptedException {
        PhraseViewModel model = new ViewModelProvider(activity, new PhraseViewModelFactory()).get(PhraseViewModel.class);
        LocalServer.settle(() -> model.getPhraseGroupsLiveData().getValue() != null && model.getPageLiveData().getValue() != null);
        assertNotNull("the puzzle loads", model.getPhraseGroupsLiveData().getValue());
        assertNotNull("the quota loads", model.getPageLiveData().getValue());
        return model;
    }

    private static Tag option(Session puzzle, boolean right) {
        for (Tag tag : puzzle.getTags()) {
            if (tag.getLabel().equals(puzzle.getTitle()) == right) {
                return tag;
            }
        }
        throw new AssertionError("no such option");
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Runs the main looper; the reward pop stops at its amount's colour, a hidden string. */
    private static void idle(Duration time) {
        for (int i = 0; i < 5; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(time);
                return;
            } catch (IllegalArgumentException hiddenColour) {
                assertEquals("Unknown color", hiddenColour.getMessage());
            }
        }
    }
}
