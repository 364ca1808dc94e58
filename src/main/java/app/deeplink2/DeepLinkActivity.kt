/*
 * Handles an incoming deep-link intent by reading its path and query, routing to a screen, and
 * finishing itself on every branch. If splitting the path yields three or more segments, the
 * second segment is matched against the DeepLinkAd values by position. A match is forwarded
 * through the router with that position, the third segment and the query. Other paths are looked
 * up through PageCache, and a non-empty result becomes the route to navigate to after a flag is
 * stored in the shared ApiResult instance.
 */
package app.deeplink2

import com.tz.gg.kits.deeplink.DeepLinkAd
import core.common.android.kit.base.BaseActivity
import core.common.android.kit.base.router.context.AppComponentHolder
import core.common.android.kit.base.storage.ApiResult
import app.log.ErrorTracker
import app.cache.PageCache
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.strings.codec.impl.StringCipher
import app.strings.lookup.codes.decoder.StringDecoder

class DeepLinkActivity : BaseActivity() {

    override fun onCreate() {
        val intent = intent
        val path = intent.data?.path
        val query = intent.data?.query
        // With no path there is nothing to route, so the activity logs a warning and closes.
        if (path.isNullOrEmpty()) {
            ErrorTracker.tag(StringCipher.decrypt(byteArrayOf(), 235))
                .warn(StringDecoder.decode(byteArrayOf(), 42))
            finish()
            return
        }
        ErrorTracker.tag(StringCipher.decrypt(byteArrayOf(), 235))
            .log(StringCipher.decrypt(byteArrayOf(), 163) + path)
        val pair = path.split(*emptyArray<String>())
        // At least three segments are required because index 1 is read as the ad position and
        // index 2 as the value sent with it.
        if (pair.size >= 3) {
            ErrorTracker.tag(StringCipher.decrypt(byteArrayOf(), 235))
                .log(StringDecoder.decode(byteArrayOf(), 27) + pair[1] + StringDecoder.decode(byteArrayOf(), 68) + pair[2])
            // find returns the first enum value whose position equals the segment, or null if none
            // does.
            val ad = DeepLinkAd.values().find { dl -> dl.position == pair[1] }
            if (ad != null) {
                Router.getInstance()
                    .build(StringCipher.decrypt(byteArrayOf(), 19))
                    .withString(StringCipher.decrypt(byteArrayOf(), 208), ad.position)
                    .withString(StringDecoder.decode(byteArrayOf(), 59), pair[2])
                    .withString(StringCipher.decrypt(byteArrayOf(), 39), query)
                    .navigation()
                finish()
                return
            }
            // A path with enough segments but an unknown position never reaches the page lookup;
            // it is logged and dropped.
            ErrorTracker.tag(StringCipher.decrypt(byteArrayOf(), 235))
                .log(StringCipher.decrypt(byteArrayOf(), 229) + path)
            finish()
            return
        }

        // Paths without an ad position are resolved to a route asynchronously (the pages are put without the leading "/").
        PageCache.getInstance().loadPage(path.removePrefix("/"), query) { content ->
            if (content.isNotEmpty()) {
                // The shared ApiResult is created on first use so the put below always has an
                // instance; later calls reuse it.
                if (ApiResult.instance == null) {
                    ApiResult.instance = ApiResult(null)
                }
                val store = ApiResult.instance!!
                store.put(StringDecoder.decode(byteArrayOf(), 84), true)
                val activity = this
                val holder = AppComponentHolder(activity)
                val postcard = holder.router.build(content)
                // The activity finishes before navigation, which starts from the holder's base
                // context rather than from this activity.
                activity.finish()
                postcard.navigation(holder.baseContext)
            } else {
                // An empty lookup result means there is no route, so the activity just closes.
                finish()
            }
        }
    }

    companion object
}
