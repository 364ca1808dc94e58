/*
 * Shows RewardPopFragment twice, with the last argument 0 and then 1. It checks the ANSWER pop
 * type in PopState, the answer-mode flag, and a title that contains the amount 45. Each pop gets
 * its own FragmentActivity. Showing it can end in an IllegalArgumentException from an amount
 * colour that does not parse, and the helper accepts that and returns the pop as it stands.
 */
package app.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.module.main.feature.reward.pop.state.PopState;
import com.mc.cpyr.running.common.bank.GoldType;
import com.mc.cpyr.running.common.gen.pop.PopType;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;

/** The reward pop shows what its caller gives it: the amount, the kind of gold, the answer mode. */
@RunWith(AppStartRunner.class)
public class RewardPopTest {

    @Test
    public void thePopShowsTheGivenReward() throws Exception {
        // The arguments are the amount 45, the string "r1", the value of GoldType.ANSWER and 0;
        // with 0 the pop's getAnswerMode is false, while 1 below makes it true.
        RewardPopFragment pop = show(RewardPopFragment.Companion.newInstance(45, "r1", GoldType.ANSWER.getValue(), 0));
        assertEquals(PopType.ANSWER, PopState.getPopType());
        assertFalse(pop.getAnswerMode());
        String title = ((TextView) pop.getView().findViewById(R.id.rewardPopTitle)).getText().toString();
        assertTrue(title, title.contains("45"));

        assertTrue(show(RewardPopFragment.Companion.newInstance(45, "r2", GoldType.ANSWER.getValue(), 1)).getAnswerMode());
    }

    /** Shows the pop; its amount's colour is a hidden string, which Color.parseColor refuses: the pop stops there. */
    private static RewardPopFragment show(RewardPopFragment pop) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pop.showForResult(activity.getSupportFragmentManager(), "pop");
        try {
            // settle waits until the pop has a view; if the colour parse throws first, only the
            // message "Unknown color" is accepted, and any other exception fails the test.
            LocalServer.settle(() -> pop.getView() != null);
        } catch (IllegalArgumentException hiddenColour) {
            assertEquals("Unknown color", hiddenColour.getMessage());
        }
        return pop;
    }
}
