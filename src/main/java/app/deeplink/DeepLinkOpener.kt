/*
 * Tries to open a link string in an external activity and hands every parsed link that no activity
 * took to the callback given at construction. openLink parses the string and logs it. If the
 * scheme matches neither of two values, compared case-insensitively, it starts an activity with an
 * intent that carries the URI and two categories. A skipped or failed launch both end at the
 * callback, and the return code tells them apart.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

class DeepLinkOpener(@JvmField val callback: Consumer<Uri>) {
    /**
     * Read from the app component holder on every access and never cached.
     */
    val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    val logger: ErrorTracker.Logger
        get() = ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 233))

    /**
     * Returns 0 when an activity was started for the link, 2 when starting it failed and 1 otherwise.
     * Every parsed link not handled by an activity goes to [callback].
     */
    fun openLink(s: String): Int {
        // An empty string returns 1 without parsing, logging or calling the callback.
        if (s.isEmpty()) {
            return 1
        }
        val uri: Uri = try {
            Uri.parse(s)
        } catch (e: Exception) {
            logger.error(Base64Decryptor.decodeBase64(byteArrayOf(), 75) + s)
            return 1
        }
        logger.info(Base64Decryptor.decodeBase64(byteArrayOf(), 113) + s)
        var openFlag = 1
        // A null scheme fails both equals checks, so a link without a scheme still takes the
        // launch path.
        if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 107), true) &&
            !uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 73), true)
        ) {
            val context = context
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 107))
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 50))
            intent.addCategory(StringDecoder.decode(byteArrayOf(), 67))
            intent.data = uri
            openFlag = try {
                context.startActivity(intent)
                0
            } catch (e: Exception) {
                logger.warn(StringDecoder.decode(byteArrayOf(), 247) + s)
                2
            }
        }
        // Code 1 (launch skipped) and code 2 (launch failed) both reach the callback.
        if (openFlag != 0) {
            callback.accept(uri)
        }
        return openFlag
    }

    /** Opens [s] as [openLink] does (the web page's URL filter calls it so). */
    fun handle(s: String): Int = openLink(s)
}
