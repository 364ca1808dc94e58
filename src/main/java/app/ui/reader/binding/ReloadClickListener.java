/*
 * Reloads the page on click by handing the binding's WebView and a URL to the BrowserState view
 * model's loadPage.
 */
package app.ui.reader.binding;

import android.view.View;
import android.webkit.WebView;

import app.main.ui.screen.binding.PlayerBinding;
import app.crypto.base64.Base64Decryptor;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.webpage.WebPageActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final WebPageActivity activity;

    public ReloadClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.activity;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 150));
        // The view model is fetched twice, once to load and once to read the URL; both casts
        // assume getViewModel returns a BrowserState.
        BrowserState browserState = (BrowserState) webPageActivity.getViewModel();
        PlayerBinding playerBinding = (PlayerBinding) webPageActivity.getBinding();
        WebView webView = playerBinding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, Base64Decryptor.decodeBase64(new byte[]{}, 113));
        BrowserState browserState2 = (BrowserState) webPageActivity.getViewModel();
        // The view model's current URL is preferred; when it is null, the activity's pageId field
        // is used instead, so a reload still has something to load before any URL is recorded.
        String str = browserState2.getUrl();
        if (str == null) {
            str = webPageActivity.pageId;
        }
        browserState.loadPage(webView, str);
    }
}
