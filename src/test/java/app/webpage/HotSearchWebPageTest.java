package app.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.auth.result.ApiResult;
import app.crypto.base64.Base64Decryptor;
import app.main.ui.screen.binding.PlayerBinding;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.AdPositions;

/**
 * The hot-news search box (HotInputActivity, which the widget's search line opens) opens the news web page with
 * the typed text as its title and the search address (built on the news session's platform) in its web view, and
 * its banner (an ad position whose name is hidden: the decoder stand-in's key) shows the stand-in's placeholder.
 */
@RunWith(AppStartRunner.class)
public class HotSearchWebPageTest {

    @Test
    public void aSearchOpensTheNewsWebPage() throws Exception {
        AdPositions.serve("msg", Base64Decryptor.decodeBase64(new byte[0], 235));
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
        assertEquals(1, binding.adContainer.getChildCount());
        TextView placeholder = (TextView) ((ViewGroup) binding.adContainer.getChildAt(0)).getChildAt(0);
        assertEquals("AD", placeholder.getText().toString());
    }
}
