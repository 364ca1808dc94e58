package app.model.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ad.range.IntQuad;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The body page's store (StatsViewModel, the Healthy tab's page): the form's submit keeps the choice and the three
 * numbers, and a new page reads them back. The page itself stays out (its setup parses a hidden colour), so the
 * test submits through the view model as the page's button does.
 */
@RunWith(AppStartRunner.class)
public class BodyStoreTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void submittedBodyValuesAreReadBackByANewPage() throws Exception {
        StatsViewModel form = new StatsViewModel();
        idle();
        form.getBody(new IntQuad(2, 172, 65, 30));
        idle();
        assertEquals(app.strings.lookup.codes.decoder.StringDecoder.decode(new byte[0], 119), ShadowToast.getTextOfLatestToast());

        StatsViewModel reopened = new StatsViewModel();
        idle();
        assertEquals(Integer.valueOf(2), reopened.getFirstValue().getValue());
        assertEquals(Integer.valueOf(172), reopened.getSecondValue().getValue());
        assertEquals(Integer.valueOf(65), reopened.getThirdValue().getValue());
        assertEquals(Integer.valueOf(30), reopened.getFourthValue().getValue());
    }
}
