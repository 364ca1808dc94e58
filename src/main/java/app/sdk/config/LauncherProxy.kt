/*
 * Forwards each bridge call to an implementation that DeepLinkNavigator looks up anew on every
 * call. When none resolves, queries return an empty string, false or the default provider, and the
 * other calls do nothing. The exceptions are launch and handleIntent, which start the intent
 * directly.
 */
package app.sdk.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.crypto.base64.Base64Decryptor
import app.deeplink.DeepLinkNavigator

object LauncherProxy : SdkBridge {
    // Implementation registered at runtime, if any; every call falls back when it is missing
     fun getDelegate(): SdkBridge? {
        // The cast passes null through but throws if resolve returns an object of another type.
        return DeepLinkNavigator.resolve(Base64Decryptor.decrypt(byteArrayOf(), 123)) as SdkBridge?
    }

    override fun getId(): String = getDelegate()?.getId() ?: ""

    override fun init2(context: Context) {
        getDelegate()?.init2(context)
    }

    override fun isReady(): Boolean = getDelegate()?.isReady() ?: false

    override fun addMapper(listener: KeyValueMapper) {
        getDelegate()?.addMapper(listener)
    }

    override fun start() {
        getDelegate()?.start()
    }

    override fun stop() {
        getDelegate()?.stop()
    }

    override fun reset() {
        getDelegate()?.reset()
    }

    override fun launch(context: Context, intent: Intent) {
        // The delegate is fetched once, so the null check and the call use the same object.
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.launch(context, intent)
        } else {
            // Starting an activity from a non-activity context needs a new task
            if (context !is Activity) {
                // Assigning flags replaces any flags already on the intent rather than adding
                // NEW_TASK to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun removeMapper(listener: KeyValueMapper) {
        getDelegate()?.removeMapper(listener)
    }

    override fun getVersion(): String = getDelegate()?.getVersion() ?: ""

    override fun getProvider(): Provider = getDelegate()?.getProvider() ?: Provider.DEFAULT_PROVIDER

    override fun checkPermission(activity: Activity): Boolean = getDelegate()?.checkPermission(activity) ?: false

    override fun handleIntent(context: Context, intent: Intent) {
        // Falls back exactly as launch does when no delegate resolves.
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.handleIntent(context, intent)
        } else {
            // Starting an activity from a non-activity context needs a new task
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
