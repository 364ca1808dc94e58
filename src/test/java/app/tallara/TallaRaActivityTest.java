package app.tallara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The H5 host: it opens the vigame page (the SDK's stand-in shows a placeholder page) and closes when
 * the page says it closed.
 */
@RunWith(AppStartRunner.class)
public class TallaRaActivityTest {

    @Test
    public void theH5PageOpensAndClosingItClosesTheHost() {
        TallaRaActivity host = Robolectric.buildActivity(TallaRaActivity.class).setup().get();
        ViewGroup content = host.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        TextView page = (TextView) content.getChildAt(0);
        assertTrue(page.isShown());
        assertFalse(host.isFinishing());

        page.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
