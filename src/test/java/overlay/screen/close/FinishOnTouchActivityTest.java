package overlay.screen.close;

import static org.junit.Assert.assertTrue;

import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The manifest's closing screen: opened by its intent, it closes at once. */
@RunWith(AppStartRunner.class)
public class FinishOnTouchActivityTest {

    @Test
    public void openedByItsIntentItCloses() {
        FinishOnTouchActivity screen = Robolectric.buildActivity(FinishOnTouchActivity.class).create().get();
        assertTrue(screen.isFinishing());
    }
}
