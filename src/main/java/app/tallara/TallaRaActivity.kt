/*
 * Hosts a WbTallaRa page and answers its callbacks. onCreate opens the page with a TallaRaCallback
 * holding this activity and the same WbTallaRa, so the callback can send ad results back to the
 * page. The callback reports whether an ad key exists, forwards named actions to EventDispatcher,
 * closes the activity, loads ads and returns their outcome, and lays out or clears a WebView.
 * Every view change is posted to MainThreadExecutor rather than done in the callback.
 */
package app.tallara

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.libVigame.draw.WbTallaRa
import com.xandroidmw.zxctsoptic.R
import app.auth.result.Consumer
import ad.manager.core.AdManager
import ad.manager.core.QueryBuilder
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import core.base.widget.util.ViewUtils
import core.common.android.lib.ui.activity.BaseActivity
import app.log.ErrorTracker
import app.debug.EventDispatcher
import app.tellanix.ad.AdLayoutTask
import app.tellanix.ad.RemoveAllViewsTask
import oO0O0O0.oo00OOOO.o000OOO
import runtime.concurrent.thread.executor.main.MainThreadExecutor
import shared.ui.phrase.PhraseViewModel

class TallaRaActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same instance goes both into openTallaRa and into the callback, which later calls
        // returnAdResult on it.
        val draw = WbTallaRa(this)
        draw.openTallaRa(
            this, false, TallaRaCallback(
                this,
                draw
            )
        )
    }

    override fun initView() {
        // Intentionally empty: the base implementation is skipped.
    }

    class TallaRaCallback(
        val activity: PhraseViewModel,
        val tallaRa: WbTallaRa
    ) : WbTallaRa.o0oo0000 {
        /**
         * Set on each o0OOo000 call, to the given url or, when that is null or empty, to a string
         * built locally.
         */
        var currentUrl: String = ""
        /**
         * oOoOo00 takes this reference and sets it to null, so a second call in a row posts a
         * runnable with a null container, which does nothing.
         */
        var container: ViewGroup? = null

        override fun Oooo(text: String?): Boolean {
            getLogger().debug(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 189) + text + "]")
            val list = QueryBuilder.Companion.getInstance().getAdItemList()
            // True only when the ad item list exists and holds an entry for the key; a null text
            // is looked up as the empty string.
            return list?.find(text ?: "", 0) != null
        }

        override fun Ooooo00(action: String?, params: Map<String, String>?) {
            val logger = getLogger()
            val builder = StringBuilder()
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 185, builder, action)
            logger.debug(builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 96)).append(params?.size).append(')').toString())
            // Null or empty actions are logged but not dispatched; null params are sent as an
            // empty map.
            if (!action.isNullOrEmpty()) {
                EventDispatcher.dispatch(action, params ?: emptyMap())
            }
        }

        override fun Oooooo0() {
            getLogger().debug(o000OOO.oOooo0O(byteArrayOf(), 189))
            activity?.finish()
        }

        override fun o0oo0000(key: String?) {
            getLogger().debug(o000OOO.oOooo0O(byteArrayOf(), 252) + key + "")
            val safeKey = key ?: ""
            // Looked up once before loading so the result callback can reuse it; a missing list,
            // key or item gives the empty type.
            val type = QueryBuilder.Companion.getInstance().getAdItemList()?.find(safeKey, 0)?.type ?: ""
            
            AdManager.Companion.getInstance().loadAdForActivity(safeKey, activity, activity, object : Consumer<AdResult<AdConfig>> {
                override fun accept(result: AdResult<AdConfig>?) {
                    val adResult = result as AdResult<*>
                    val logger = getLogger()
                    val builder = StringBuilder()
                    val bytes = byteArrayOf()
                    for (i in 5 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 7).toByte()
                    logger.debug(builder.append(String(bytes, Charsets.UTF_8))
                        .append(o000OOO.oOooo0O(byteArrayOf(), 29)).append(adResult).toString())
                    // A status with ordinal 6 reports code 0 and ordinal 7 reports code 1, both
                    // with the saved type and key; any other status sends nothing back to the
                    // page.
                    when (adResult.status.ordinal) {
                        6 -> tallaRa.returnAdResult(type, 0, safeKey)
                        7 -> tallaRa.returnAdResult(type, 1, safeKey)
                        else -> {}
                    }
                }
            })
        }

        override fun o0OOo000(url: String?, x: Int, y: Int, w: Int, h: Int) {
            val logger = getLogger()
            val builder = StringBuilder()
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOOo0oO(byteArrayOf(), 223, builder, url)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOoOo00(byteArrayOf(), 216, builder, x)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOoOo00(byteArrayOf(), 149, builder, y)
            val separatorBytes = byteArrayOf(44, 12)
            Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oOoOo00(separatorBytes, 0, builder, w)
            logger.debug(builder.append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 47)).append(h).append(')').toString())

            currentUrl = if (url.isNullOrEmpty()) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 6).toByte()
                String(bytes, Charsets.UTF_8)
            } else url
            
            // The WebView is the first WebView child of the frame with id ij6; with no frame the
            // loop runs zero times and nothing is posted.
            if (activity != null) {
                val contentContainer = activity.findViewById<FrameLayout>(R.id.ij6)
                var targetWebView: WebView? = null
                for (i in 0 until (contentContainer?.childCount ?: 0)) {
                    val child = contentContainer!!.getChildAt(i)
                    if (child is WebView) {
                        targetWebView = child
                        break
                    }
                }
                
                if (targetWebView != null) {
                    // The position x=0, y=0 means removing all views from the WebView; any other
                    // position, even x=0, y=5, posts an AdLayoutTask, which gets y before x. The w
                    // and h values are only logged.
                    if (x == 0 && y == 0) {
                        getLogger().info(o000OOO.oOooo0O(byteArrayOf(), 191))
                        val task = RemoveAllViewsTask(targetWebView)
                        MainThreadExecutor.getInstance().post(task)
                    } else {
                        val task = AdLayoutTask(this, targetWebView.context, targetWebView, y, x)
                        MainThreadExecutor.getInstance().post(task)
                    }
                }
            }
        }

        override fun oOoOo00(url: String?) {
            getLogger().debug(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 164) + url + "]")
            val oldContainer = container
            // Cleared before posting, so any call after this returns sees no container, while the
            // runnable still holds the old one.
            container = null
            MainThreadExecutor.getInstance().post(ClearViewsRunnable(oldContainer))
        }

        /**
         * Releases the group through ViewUtils before removing its children; a null group is
         * skipped.
         */
        private class ClearViewsRunnable(private val container: ViewGroup?) : Runnable {
            override fun run() {
                container?.let {
                    ViewUtils.release(it)
                    it.removeAllViews()
                }
            }
        }

        /**
         * Builds a new tagged logger on every call.
         */
        fun getLogger(): ErrorTracker.Logger = ErrorTracker.tag(o000OOO.oOooo0O(byteArrayOf(), 43))

        /** The page's logger and its page, as AdResultCallback reads them. */
        val logger: ErrorTracker.Logger
            /**
             * The JvmName keeps this getter from having the same JVM name and signature as
             * getLogger().
             */
            @JvmName("logger") get() = getLogger()

        /**
         * Exposes tallaRa under a second name; both return the same object.
         */
        val draw: WbTallaRa
            get() = tallaRa
    }
}
