package app.phrase.ui.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.ad.databinding.AdDialogBinding;
import app.ad.dialog2.AdDialogFragment;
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
 * PhraseViewModelFactory): a right answer pays the answer gold through the server and the reward pop shows
 * it; a wrong one opens the ad dialog (app/ad/dialog2) through its AdLauncher, whose close shows after 4 s.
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

        model.requestReward(blank, option(puzzle, true), activity);
        LocalServer.settle(() -> !server.goldUsers().isEmpty() && server.goldUsers().get(0).count("answer") == 1);
        RewardServer.GoldUser user = server.goldUsers().get(0);
        assertEquals(1, user.count("answer"));
        assertTrue(user.amount > 0);
        idle(Duration.ofMillis(500));

        RewardPopFragment pop = find(activity, RewardPopFragment.class);
        assertNotNull("the reward pop shows", pop);
        String title = ((TextView) pop.getView().findViewById(R.id.rewardPopTitle)).getText().toString();
        assertTrue(title, title.contains(String.valueOf(user.amount)));
        assertEquals(1, model.getPageLiveData().getValue().getKey().getUsed());
    }

    @Test
    public void aWrongAnswerOpensTheAdDialog() throws Exception {
        RewardServer server = start();
        FragmentActivity activity = activity();
        PhraseViewModel model = model(activity);
        Session puzzle = model.getPhraseGroupsLiveData().getValue();
        Item blank = puzzle.getItems().get(4 * puzzle.getLevel() + puzzle.getRank());

        model.requestReward(blank, option(puzzle, false), activity);
        idle(Duration.ofMillis(500));
        AdDialogFragment dialog = find(activity, AdDialogFragment.class);
        assertNotNull("the ad dialog shows", dialog);
        AdDialogBinding binding = (AdDialogBinding) dialog.binding;
        assertEquals(View.GONE, binding.close.getVisibility());
        for (int i = 0; i < 300 && binding.close.getVisibility() != View.VISIBLE; i++) {
            idle(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("the close shows after 4 s", View.VISIBLE, binding.close.getVisibility());
        binding.close.performClick();
        idle(Duration.ofMillis(500));
        assertTrue("closed", find(activity, AdDialogFragment.class) == null);
        assertTrue("no answer gold for a wrong answer", server.goldUsers().isEmpty() || server.goldUsers().get(0).count("answer") == 0);
        assertEquals(1, model.getPageLiveData().getValue().getKey().getUsed());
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

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
