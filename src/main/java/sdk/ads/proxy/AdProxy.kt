/*
 * Forwards each AdProvider call to an implementation fetched from Router on every read of
 * provider, so no instance is held between calls. With no implementation, the properties return
 * empty or default values, isReady is false, lifecycle and listener calls do nothing, and launch
 * and show start the intent themselves.
 */
package sdk.ads.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.common.text.codec.bytes.ByteDecoder
import app.router.Router

object AdProxy : AdProvider {

    /**
     * 通过路由获取的实际实现，可能为空
     */
    val provider: AdProvider?
        get() = Router.navigate(ByteDecoder.decode(byteArrayOf(), 50)) as AdProvider?

    override val channel: String
        get() = provider?.channel ?: ""

    override val config: AdConfig
        get() = provider?.config ?: AdConfig.DEFAULT

    override val version: String
        get() = provider?.version ?: ""

    override fun isReady(): Boolean = provider?.isReady() ?: false

    override fun initialize(context: Context) {
        provider?.initialize(context)
    }

    override fun onDestroy() {
        provider?.onDestroy()
    }

    override fun onPause() {
        provider?.onPause()
    }

    override fun setListener(listener: AdListener) {
        provider?.setListener(listener)
    }

    override fun removeListener(listener: AdListener) {
        provider?.removeListener(listener)
    }

    override fun launch(context: Context, intent: Intent) {
        // The fallback runs only when provider is null, because a present provider's launch
        // returns Unit.
        provider?.launch(context, intent)
            ?: run {
                if (context !is Activity) {
                    // Starting an activity outside an Activity needs FLAG_ACTIVITY_NEW_TASK; this
                    // assignment replaces any flags already set.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
    }

    override fun show(context: Context, intent: Intent) {
        // Same null fallback as launch.
        provider?.show(context, intent)
            ?: run {
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
    }
}
