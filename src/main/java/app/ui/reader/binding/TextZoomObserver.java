/*
 * Applies the saved text size level from TextZoomPrefs to the activity's WebView whenever the
 * observed ApiResult changes. The content of the result is never read, so each emission only
 * reapplies the current preference.
 */
package app.ui.reader.binding;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.auth.result.ApiResult;
import app.main.ui.screen.binding.PlayerBinding;
import app.crypto.base64.Base64Decryptor;
import androidx.lifecycle.Observer;
import common.ui.text.zoom.TextZoomPrefs;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class TextZoomObserver implements Observer {
    public final WebPageActivity activity;

    public TextZoomObserver(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        WebPageActivity webPageActivity = this.activity;
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(webPageActivity, Base64Decryptor.decodeBase64(new byte[]{}, 143));
        TextZoomPrefs textZoomPrefs = TextZoomPrefs.getInstance();
        // The level is read fresh from the shared prefs instance on every change, so a level saved
        // since the last emission takes effect here.
        int zoomLevel = TextZoomPrefs.getInstance().getTextSizeLevel();
        BrowserState browserState = (BrowserState) webPageActivity.getViewModel();
        PlayerBinding playerBinding = (PlayerBinding) webPageActivity.getBinding();
        WebView webView = playerBinding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.decode(new byte[]{}, 134));
        // getClass only dereferences the view model, so a null one fails here before any setting
        // is touched.
        browserState.getClass();
        Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(new byte[]{}, 59));
        WebSettings settings = webView.getSettings();
        // setTextZoom takes a percentage: level 1 gives 120, level 2 gives 140, and any other
        // value, for example 0 or 3, gives 100.
        Intrinsics.checkNotNullExpressionValue(settings, StringDecoder.decode(new byte[]{}, 177));
        // Level 1 and 2 enlarge the text; any other level uses the default size
        settings.setTextZoom(zoomLevel != 1 ? zoomLevel != 2 ? 100 : 140 : 120);
    }
}
