/*
 * Tests the first-start welcome flow started by PermissionRequester.showRationaleDialog. setUp
 * clears the stored agreement, opens the dialog over a bare FragmentActivity and collects each
 * reported answer in results. The tests click buttons in whichever dialog is showing, idling the
 * main looper after every click so the next dialog is up before it is looked for.
 */
package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ad.model2.WelcomeConfirmDialog;
import app.ad.model2.WelcomeDialog;
import app.prefs2.PrefsStore;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The welcome dialog at first start: agreeing stores the agreement; declining twice gives up. */
@RunWith(AppStartRunner.class)
public class PrivacyAgreementTest {

    private FragmentActivity activity;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The counter and the agree time are static or stored outside the test instance, so they
        // are reset here to keep one test's declines or agreement from carrying into the next.
        PermissionRequester.requestCounter = 0;
        PrefsStore.Companion.getInstance().saveAgreeTime(0L);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // results::add records every answer; each test expects exactly one value in it, so a
        // second callback would fail the equality checks.
        PermissionRequester.INSTANCE.showRationaleDialog(activity, results::add);
        idle();
    }

    @Test
    public void agreeingStoresTheAgreement() {
        click(shown(WelcomeDialog.class), R.id.btnAgree);

        assertEquals(List.of(true), results);
        assertTrue(PrefsStore.Companion.getInstance().getAgreeTime() > 0L);
    }

    @Test
    public void decliningTwiceGivesUp() {
        click(shown(WelcomeDialog.class), R.id.btnDisagree);
        click(shown(WelcomeConfirmDialog.class), R.id.cancelButton);
        // One decline followed by cancelling the confirmation delivers no answer yet; the welcome
        // dialog is expected to come back for a second round.
        assertTrue("asked once more", results.isEmpty());
        click(shown(WelcomeDialog.class), R.id.btnDisagree);
        click(shown(WelcomeConfirmDialog.class), R.id.cancelButton);

        assertEquals(List.of(false), results);
        assertEquals(0L, PrefsStore.Companion.getInstance().getAgreeTime());
    }

    /**
     * Returns the dialog of the first fragment of the given type whose dialog is currently
     * showing, and fails the test instead of returning null, so click always gets a real dialog.
     */
    private Dialog shown(Class<? extends DialogFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void click(Dialog dialog, int id) {
        View button = dialog.findViewById(id);
        assertNotNull(button);
        // isShown also requires every parent to be visible, so clicking a button that the user
        // could not see fails the test rather than passing.
        assertTrue(button.isShown());
        button.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
