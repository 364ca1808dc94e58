/*
 * Builds a rounded container view, places it over a WebView, and asks the ad manager to load a
 * banner into it. The task first reads a resource flag, which a reflective lookup can override, to
 * decide whether a bar height takes part in the sizing. It then measures the real screen against
 * the app display area to position the container. The container is stored on the shared callback
 * object, and an AdResultCallback is handed to the banner load.
 */
package app.tellanix.ad

import ad.manager.core.QueryBuilder
import ad.manager.core.AdManager
import app.crypto.base64.Base64Decryptor
import app.ui.base.view.widget.shape.drawable.RoundRectDrawable
import common.android.util.display.DensityUtils
import app.strings.lookup.codes.decoder.StringDecoder
import app.tallara.TallaRaActivity

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout

import java.lang.reflect.Method

/**
 * iHeight and iWidth are compared against the app display height and width to get scale ratios.
 */
class AdLayoutTask(
    val config: TallaRaActivity.TallaRaCallback,
    val context: Context,
    val webView: WebView,
    val iHeight: Int,
    val iWidth: Int,
) : Runnable {
    override fun run() {
        val drawLayout = FrameLayout(context)
        val realMetrics = DisplayMetrics()
        ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay).getRealMetrics(realMetrics)
        val applicationContext = context.applicationContext
        val resources = applicationContext.resources
        // getIdentifier returns 0 when no such resource exists, so the flag stays false in that
        // case.
        val identifier = resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 186), StringDecoder.decode(byteArrayOf(), 13), Base64Decryptor.decodeBase64(byteArrayOf(), 230))
        var barHeight = 0
        var hideNavigationBar = if (identifier > 0) resources.getBoolean(identifier) else false
        // If the reflective call finds one of two known values, that value overrides the resource
        // flag. Any exception keeps the resource value.
        try {
            val cls = Class.forName(StringDecoder.decode(byteArrayOf(), 48))
            val declaredMethod: Method = cls.getMethod(Base64Decryptor.decodeBase64(byteArrayOf(), 249), String::class.java)
            val value = declaredMethod.invoke(cls, StringDecoder.decode(byteArrayOf(), 218)) as String
            if (StringDecoder.decode(byteArrayOf(), 63) == value) {
                hideNavigationBar = false
            } else if (Base64Decryptor.decodeBase64(byteArrayOf(), 47) == value) {
                hideNavigationBar = true
            }
        } catch (e: Exception) {
        }
        // barHeight stays 0 unless the flag is set and the dimension resource resolves.
        if (hideNavigationBar) {
            val appResources = applicationContext.resources
            val dimensionId = appResources.getIdentifier(Base64Decryptor.decodeBase64(byteArrayOf(), 106), StringDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 51))
            if (dimensionId > 0) {
                barHeight = appResources.getDimensionPixelSize(dimensionId)
            }
        }
        // Real metrics cover the full physical screen, while the display metrics below cover only
        // the app area. The ratios mix the two.
        val width: Int = realMetrics.widthPixels
        val height: Int = realMetrics.heightPixels
        val displayMetrics = context.resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        val displayHeight = displayMetrics.heightPixels
        // 按屏幕与 WebView 的尺寸计算广告容器的宽度和位置
        var webHeight = height - webView.height - DensityUtils.dp2px(
            webView.context,
            24
        ) - barHeight
        // Substituting webHeight shows that span always equals webView.height. For example, with
        // height 2000, webView.height 1500, 24dp = 72 and bar 0, webHeight = 428 and span = 1500.
        var span =
            height - webHeight - DensityUtils.dp2px(webView.context, 24) - barHeight

        var fSpace = (iHeight - DensityUtils.dp2px(webView.context, 40)) / (displayHeight * 1.0f)

        var wSpace = iWidth / (displayWidth * 1.0f)

        var top = span * fSpace

        var middle = wSpace * width

        // The vertical space left below the container's top is scaled by 4/2.3 and reduced by the
        // 36dp and 2×10dp margins to give the container width.
        var screenRatio = ((height - (webHeight + top + DensityUtils.dp2px(
            webView.context,
            24
        )) - barHeight - 2 * DensityUtils.dp2px(webView.context, 10)) * 4 / 2.3 - DensityUtils.dp2px(
            webView.context,
            36
        ) - 2 * DensityUtils.dp2px(webView.context, 10)).toInt()

        val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        // If the width overflows the screen, it is cut to the screen width minus middle on each
        // side.
        if (screenRatio > width) {
            screenRatio = width - middle.toInt() * 2
        }
        // A non-positive result leaves width at -1 (match parent). translationX is still computed
        // from that result.
        if (screenRatio > 0) {
            layoutParams.width = screenRatio
        }
        drawLayout.layoutParams = layoutParams
        // (width - screenRatio) / 2 is integer division done before the float conversion.
        drawLayout.translationX =
            (width - screenRatio) / 2 * 1.0f
        drawLayout.translationY = (top + DensityUtils.dp2px(webView.context, 10) * 1.0f).toFloat()
        val drawable = RoundRectDrawable(null, -1)
        if (drawable.cornerRadius != 8.0f) {
            drawable.cornerRadius = 8.0f
            drawable.invalidateSelf()
        }
        drawLayout.background = drawable
        // Clearing the WebView first means only the newest container stays attached.
        webView.removeAllViews()
        webView.addView(drawLayout)
        // Without an activity, the container is added but no banner is requested and
        // config.container is left unchanged.
        if (config.activity != null) {
            val adId = config.currentUrl
            config.container = drawLayout
            val entry = QueryBuilder.instance.findEntry(adId)
            // An unknown adId yields an empty tag.
            val tagId: String = entry?.type ?: ""
            AdManager.getInstance().loadBanner(
                adId,
                drawLayout,
                config.activity,
                AdResultCallback<Any?>(tagId, adId, config, drawLayout)
            )
        }
    }
}
