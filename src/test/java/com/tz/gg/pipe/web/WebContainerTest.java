package com.tz.gg.pipe.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;
import app.core.state.UiState;
import app.web.WebViewController;
import app.web.page.WebPageActivity;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shared.strings.codec.impl.EncodedStrings;
import com.xd.run.app.AppStartRunner;
import oO0O0O0.oo00OOOO.o000OOO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web container's page: the route /pipe/page/web names the container, and the web page that
 * its embed page puts in it, given a URL and a script under the keys the embed page uses, loads the URL
 * in its WebView, reports the page loaded (again after a failed load) and, at 100 %, runs the script; a link in it loads there; scrolled deep, it marks its scroll report sent. Robolectric's WebView renders
 * nothing, so the test tells the page's clients that the load ended, as the engine would.
 */
@RunWith(AppStartRunner.class)
public class WebContainerTest {

    @Test
    public void aWebPageLoadsInTheContainersWebView() {
        Postcard container = ARouter.getInstance().build("/pipe/page/web");
        LogisticsCenter.completion(container);
        assertEquals(WebPageActivity.class, container.getDestination());

        String url = "https://example.com/activity/index.html";
        Bundle args = new Bundle();
        args.putString(o000OOO.oOooo0O(new byte[0], 41), url);
        args.putString(EncodedStrings.decode(new byte[0], 223), "document.title");
        WebFragment page = new WebFragment();
        page.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        WebView webView = page.getWebView();
        ShadowWebView shadowWebView = shadowOf(webView);
        assertTrue(webView.isShown());
        assertEquals(url, shadowWebView.getLastLoadedUrl());

        shadowWebView.getWebViewClient().onPageFinished(webView, url);
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 100);
        WebViewController controller = page.getController();
        assertEquals(new UiState.Success<>(true), controller.getPageLoaded().getValue());
        assertEquals(new UiState.Success<>(100), controller.getProgress().getValue());
        assertTrue(shadowWebView.getLastEvaluatedJavascript().endsWith("document.title"));

        // Scrolled past two thirds of the screen, the page's scroll-depth report goes once (its provider's route is hidden)
        webView.scrollTo(0, host.getResources().getDisplayMetrics().heightPixels);
        assertTrue(page.getAd_locked().get());

        // An ordinary link in the page loads in the WebView.
        WebViewClient client = shadowWebView.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/activity/next.html"));
        // A load that fails reports so; the page loaded again (by code, not through a link) reports it loaded.
        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", url);
        client.onPageFinished(webView, url);
        assertFalse(controller.getPageLoaded().getValue() instanceof UiState.Success);
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        assertEquals(new UiState.Success<>(true), controller.getPageLoaded().getValue());
    }
}
