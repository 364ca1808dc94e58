package app.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.auth.result.ApiResult;
import app.main.ui.screen.binding.PlayerBinding;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The hot-news search box (HotInputActivity, which the widget's search line opens) opens the news web page with
 * the typed text as its title and the search address (built on the news session's platform) in its web view.
 */
@RunWith(AppStartRunner.class)
public class HotSearchWebPageTest {

    @Test
    public void aSearchOpensTheNewsWebPage() {
        SessionConfig.Companion.getInstance().getPendingRequests().setValue(new ApiResult<>(0, "", new AppSettings("baidu")));

        HotInputActivity input = Robolectric.buildActivity(HotInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.hotInputText)).setText("weather");
        input.findViewById(R.id.hotInputClose).performClick();

        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(input.isFinishing());

        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerBinding binding = page.getBinding();
        assertEquals("weather", binding.titleView.getText().toString());
        String loaded = shadowOf(binding.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("weather"));
        System.out.println("web page banner views: " + binding.adContainer.getChildCount());
    }
}
