/*
 * Shows a full-screen screen that loads an ad for one placement into its container through
 * AdManager and reports an AdResult to a caller-supplied consumer when the screen closes. Callers
 * go through Launcher.startActivity, which stores the request and consumer in static fields;
 * initData reads them when the activity starts, and onDestroy reports and then clears them.
 * Because that state is static, only one request is held at a time, and a later launch replaces an
 * earlier one. The activity finishes when it is resumed a second time, or at once if the request
 * has no usable placement id.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.strings.lookup.codes.decoder.StringDecoder
import app.log.LogHelper
import ad.manager.core.AdConfigApplier
import ad.manager.core.AdEventDispatcher
import ad.manager.core.AdManager
import view.host.ViewGroupHost
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import ui.base.CoroutineViewModel
import ui.base.DefaultViewModel
import app.ui.binding3.BindingActivity
import com.common.core.databinding.AdBinding
import app.auth.result.Consumer
import app.storage2.AppLogTag
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R
import common.event.AdListener

//加载广告的界面

class AdActivity : BindingActivity<AdBinding, DefaultViewModel>(), AdListener {

    companion object Launcher {
        /**
         * Holds the request between startActivity and initData; onDestroy resets it to null.
         */
        private var pendingAd: AdRequest? = null
        @JvmStatic
        var callback: Consumer<AdResult<AdConfig>>? = null

        init {
            // decoded once when the class loads, result unused
            StringDecoder.decode(byteArrayOf(), 5)
        }

        /**
         * Stores the request before starting the activity, so initData finds it when the activity
         * starts.
         */
        fun startActivity(context: Context, ad: AdRequest, callback: Consumer<AdResult<AdConfig>>?) {
            pendingAd = ad
            // A null callback keeps any consumer already stored rather than clearing it.
            callback?.let { this.callback = it }
            val intent = Intent(context, AdActivity::class.java)
            // A non-Activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Becomes true on the first onResume; any later resume finishes the screen.
     */
    private var resumedOnce = false

    override val layoutId: Int = R.layout.xxz

    override fun setupListeners() {
        //全屏显示
        val window: Window = window
        // Hides the status and navigation bars and lays content out beneath them; IMMERSIVE_STICKY
        // lets the bars reappear briefly on a swipe.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Cutout mode exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
        if (actionBar != null) {
            actionBar!!.hide()
        }
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        // Hides the banner bar only when the pending request is marked invalid.
        pendingAd?.takeIf { it.valid == false }?.let {
            //无效的广告请求
            binding.bannerBar.visibility = View.GONE
        }
    }

    override fun onPostInit() {}

    override fun initData(savedInstanceState: Bundle?) {
        val ad = pendingAd
        val placementId = ad?.placementId
        // Loading needs a request with a non-empty placement id; otherwise the case is logged and
        // the screen closes.
        if (ad != null && placementId != null && placementId.isNotEmpty()) {
            AdManager.getInstance().loadAdWithCallback(
                placementId, ViewGroupHost(binding.adContainer), this,
                AdConfigApplier(ad),
                AdEventDispatcher(this, ad)
            )
        } else {
            LogHelper.info(
                AppLogTag,
                StringDecoder.decode(byteArrayOf(), 168),
                "${StringDecoder.decode(byteArrayOf(), 182)}$ad${StringDecoder.decode(byteArrayOf(), 97)}$placementId${StringDecoder.decode(byteArrayOf(), 186)}"
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //调用结果
        val ad = pendingAd
        val listener = callback
        // Reports an ERROR status whenever both a request and a consumer are present, and picks
        // the message by testMode.
        if (ad != null && listener != null) {
            listener.accept(
                AdResult(AdConfig(ad.placementId), AdStatus.ERROR,
                    if (ad.testMode) StringDecoder.decode(byteArrayOf(), 110) else StringDecoder.decode(byteArrayOf(), 15))
            )
        }

        // Clearing both fields keeps a later launch from reusing this request or consumer.
        pendingAd = null
        callback = null
    }

    /**
     * Loads again with whatever request is stored now, since a new launch may have replaced it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            finish()
        }
        resumedOnce = true
    }

    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }


    //data
    class AdRequest(val placementId: String) {
        var testMode = false
        var valid = true

        var adType: String? = null
        var source: String? = null

        /**
         * Equality and hashCode use only placementId, so requests for the same placement count as
         * equal whatever their other fields hold.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false

            if (placementId != other.placementId) return false

            return true
        }

        override fun hashCode(): Int {
            return placementId.hashCode()
        }

        override fun toString(): String {
            return "${StringDecoder.decode(byteArrayOf(), 84)}$placementId)"
        }
    }
}
