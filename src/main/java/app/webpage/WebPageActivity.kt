/*
 * Shows a web page inside a WebView activity with a banner ad beneath it. Callers launch it
 * through the companion's startActivity, which packs a url, a page id and a launch source into the
 * intent and stores an optional finish callback in a shared static field. initData reads those
 * extras back, closes the screen at once when the page id is empty, configures the WebView, and
 * asks the BrowserState view model to load the page by id. The back key walks WebView history
 * before finishing, and onDestroy tears the WebView down, then fires and clears the stored
 * callback.
 */
package app.webpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import ad.manager.core.AdManager
import view.host.ViewGroupHost as ViewHostFactory
import app.main.base.common.config.LogModule
import app.auth.fragment.SessionConfig
import app.auth.result.Consumer
import app.ui.binding3.BindingActivity
import app.main.ui.screen.binding.PlayerBinding as WebPageBinding
import app.ui.binding4.ListViewHolder as AdViewHolder
import app.ui.reader.binding.BrowserState
import app.ui.reader.binding.CloseActivityClickListener
import app.ui.reader.binding.LoadingObserver
import app.ui.reader.binding.NoOpConsumer
import app.ui.reader.binding.PageClient
import app.ui.reader.binding.ProgressClient
import app.ui.reader.binding.ProgressObserver
import app.ui.reader.binding.ReloadClickListener
import app.ui.reader.binding.RetryClickListener
import app.ui.reader.binding.TextZoomObserver
import app.ui.reader.binding.TitleObserver
import app.ui.reader.binding.ViewDownloadListener
import app.ui.reader.binding.VisibilityObserver
import app.widget.hot.HotWidgetUpdater
import app.crypto.base64.Base64Decryptor
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 网页页面 Activity
 */
class WebPageActivity : BindingActivity<WebPageBinding, BrowserState>() {

    /**
     * Read from the intent in initData and used only as the title text; the page itself is loaded
     * by pageId, not by this value.
     */
    private var url: String = ""
    @JvmField
    var pageId: String = ""
    /**
     * Launch source from the intent, 0 when absent; the value 2 additionally refreshes the hot
     * widget in initData.
     */
    private var launchSource: Int = 0

    override val layoutId: Int = R.layout.activity_web_page

    /** Create ViewModel */
    override fun createViewModel(): BrowserState {
        // Scoped to this activity, so the same BrowserState instance is returned across
        // configuration changes.
        return ViewModelProvider(this).get(BrowserState::class.java)
    }

    /** Initialize data / ViewModel setup */
    override fun initData(savedInstanceState: Bundle?) {
        // Get Intent arguments
        url = intent?.getStringExtra(Base64Decryptor.decrypt(byteArrayOf(), 109)) ?: ""
        // Each extra key here must match the one startActivity passes to putExtra, otherwise the
        // value falls back to empty.
        pageId = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 11)) ?: ""
        // getIntExtra returns the default 0 when the extra is missing; the trailing ?: 0 only
        // covers a null intent.
        launchSource = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 218), 0) ?: 0

        // Logs url, page id and source before validation, so a launch rejected below still shows
        // its arguments.
        LogModule.TAG.info(Base64Decryptor.decodeBase64(byteArrayOf(), 61), "" +
            Base64Decryptor.decodeBase64(byteArrayOf(), 150) + "${url}" +
            Base64Decryptor.decodeBase64(byteArrayOf(), 153) + "${pageId}" +
            StringDecoder.decode(byteArrayOf(), 159) + "${launchSource}")

        // An empty page id, including a missing extra, ends the activity before any WebView setup
        // or ad load; return keeps the rest of initData from running after finish.
        if (pageId.isEmpty()) {
            LogModule.TAG.error(StringDecoder.decode(byteArrayOf(), 55), Base64Decryptor.decodeBase64(byteArrayOf(), 22))
            finish()
            return
        }

        // 设置标题
        binding.titleView.text = url

        // Only launches with source 2 clear the hot widget title and push a widget update; other
        // sources leave the widget alone.
        if (launchSource == 2) {
            HotWidgetProvider.setTitle("")
            HotWidgetUpdater.update()
        }

        // Initialize WebView settings
        val viewModel = viewModel
        // with makes the WebView the receiver, so loadPage below receives the WebView itself as
        // this.
        with(binding.webView) {
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            // Together with useWideViewPort, the page is laid out at its viewport width and zoomed
            // out to fit the screen.
            webSettings.loadWithOverviewMode = true
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.loadsImagesAutomatically = true
            webSettings.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 119)
            webSettings.domStorageEnabled = true
            // Combined with loadsImagesAutomatically, network images load as part of the page.
            settings.blockNetworkImage = false
            // Compatibility mode lets an https page load some http content, such as images,
            // instead of blocking all of it.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Both clients are built around the same view model that loadPage and the observers in
            // onPostInit use.
            webViewClient = PageClient(viewModel)
            webChromeClient = ProgressClient(viewModel)

            // Set download listener
            setDownloadListener(ViewDownloadListener.INSTANCE)

            // Load page
            viewModel.loadPage(this, pageId)
        }

        // Load the ad into the ad container
        loadBanner()
    }

    /** Initialize view components and event listeners */
    override fun setupListeners() {
        // Set status bar to transparent, immersive window
        val window = window
        // The transparent status bar, with the layout flags below, lets content draw underneath
        // it.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // Allow content to draw behind status bar
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )

        // Enable support for screen cutouts (notch / camera hole)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning attributes is what applies the cutout mode; editing the returned params
            // alone does not update the window.
            window.attributes = params
        }

        // Set status bar icon color (black icons, suitable for light backgrounds)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window?.decorView?.let {
                // On API 23 and above this assignment replaces the flags set earlier, so
                // LAYOUT_STABLE is dropped and only LAYOUT_FULLSCREEN plus dark status bar icons
                // remain.
                it.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        // Initially hide the reload button of the error layout
        binding.errorLayout.reloadButton.visibility = View.GONE

        // Retry button
        binding.retryButton.setOnClickListener(RetryClickListener(this))

        // Close button
        binding.closeButton.setOnClickListener(CloseActivityClickListener(this))

        // Error layout reload button
        binding.errorLayout.reloadButton.setOnClickListener(ReloadClickListener(this))
    }

    /** Setup ViewModel observers */
    override fun onPostInit() {
        // Listen for text zoom update commands
        SessionConfig.getInstance().pendingRequests.observe(
            this,
            TextZoomObserver(this)
        )

        // Observe page title
        viewModel.title.observe(this, TitleObserver(this))

        // Observe loading state
        viewModel.loading.observe(this, LoadingObserver(this))

        // Observe loading progress
        viewModel.progress.observe(this, ProgressObserver(this))

        // Observe whether can go back
        viewModel.canGoBack.observe(this, VisibilityObserver(this))

    }

    override fun onBackPressed() {
        // Handle WebView back logic
        goBackOrFinish()
    }

    /** Cleanup resources on destroy */
    override fun onDestroy() {
        // Cleanup WebView
        val webView = binding.webView
        // Remove WebView from parent container first
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The WebView is detached from its parent first so it no longer sits in the view hierarchy
        // when destroyed.
        webView.destroy()

        super.onDestroy()
        // Reports true to whoever launched through startActivity, then clears the static field so
        // the callback runs once and is not held after destruction.
        finishCallback?.accept(true)
        finishCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Forwarded after super so the WebView pauses with the activity; onResume mirrors this on
        // the way back.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /** Handle back key */
    fun goBackOrFinish() {
        // Back navigation stays within the page's history until none is left; only then does the
        // activity finish.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /** Load the ad into the ad container */
    private fun loadBanner() {
        val adContainer = binding.adContainer
        val viewHost = ViewHostFactory.create(adContainer)
        val adConfig = AdViewHolder()
        // Passes 360 and 0 as the ad size, the activity as context and the ad container wrapped by
        // the view host as the place to render.
        AdManager.getInstance().loadAdWithSize(
            Base64Decryptor.decodeBase64(byteArrayOf(), 235),
            viewHost,
            this,
            adConfig,
            360,
            0,
            NoOpConsumer.INSTANCE
        )
    }

    // ==================== Navigation Helper Methods ====================

    companion object {
        /**
         * One static slot shared by all launches: each startActivity call overwrites it, and the
         * first onDestroy to run consumes and clears it.
         */
        private var finishCallback: Consumer<Boolean>? = null

        /** Start WebPage; finishCallback is invoked when the page is destroyed */
        fun startActivity(
            context: Context,
            url: String,
            pageId: String,
            launchSource: Int,
            finishCallback: Consumer<Boolean>?
        ) {
            val intent = Intent(context, WebPageActivity::class.java).apply {
                // Starting an activity from a non-Activity context, such as an application or
                // service context, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(Base64Decryptor.decrypt(byteArrayOf(), 109), url)
                putExtra(StringDecoder.decode(byteArrayOf(), 11), pageId)
                putExtra(StringDecoder.decode(byteArrayOf(), 218), launchSource)
            }
            // Stored before launching so the callback is in place before the new activity can be
            // destroyed; passing null clears any earlier callback.
            WebPageActivity.finishCallback = finishCallback
            context.startActivity(intent)
        }
    }

}
