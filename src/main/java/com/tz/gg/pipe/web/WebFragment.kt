package com.tz.gg.pipe.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.web.DownloadHandler
import app.web.PageListener
import app.web.WebChromeHandler
import app.web.WebViewController
import com.alibaba.android.arouter.launcher.ARouter
import com.base.frame.common.ui.page.AppFragment
import com.shared.strings.codec.impl.EncodedStrings
import oO0O0O0.oo00OOOO.o000OOO
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The web page that EmbedWebFragment puts in its container: a WebView that loads [pageUrl] (its
 * "webUrl" argument) with the container's clients (WebViewController's page client, the chrome
 * handler that runs the "extJs" script when the page is loaded and opens the file chooser, the
 * download handler). Its arguments come under the keys EmbedWebFragment gives them.
 */
class WebFragment : AppFragment() {

    /** Set once the scroll-depth report of this page has gone (ScrollListener). */
    val ad_locked = AtomicBoolean(false)

    var pageUrl: String = ""

    var extJs: String = ""

    lateinit var webView: WebView

    val controller: WebViewController by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageUrl = arguments?.getString(o000OOO.oOooo0O(byteArrayOf(), 41)) ?: ""
        extJs = arguments?.getString(EncodedStrings.decode(byteArrayOf(), 223)) ?: ""
        webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val listener = ARouter.getInstance().navigation(WebViewInterruptServer::class.java)
            ?.getInterruptConfig(pageUrl) ?: NoInterrupt
        webView.webViewClient = controller.PageLoadClient(listener)
        webView.webChromeClient = WebChromeHandler(controller, extJs, webView)
        webView.setDownloadListener(DownloadHandler())
        webView.setOnScrollChangeListener(app.web.ScrollListener(this))
        listener.onWebViewReady(inflater.context, null, webView)
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pageUrl.isNotEmpty()) {
            webView.loadUrl(pageUrl)
        }
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }

    /** The page listener when no interrupt service is registered: it does nothing. */
    object NoInterrupt : PageListener {
        override fun onWebViewReady(context: android.content.Context?, adListener: support.ad.AdListener?, webView: WebView?) {}

        override fun onPageLoaded(webView: WebView?, url: String?) {}
    }
}
