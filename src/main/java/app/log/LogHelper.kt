/*
 * Formats log lines and hands them to the shared Logger. Each level method joins message and extra
 * with ',' and prints the result at the matching Android priority. warn, error and info use the
 * overridable tag, while debug always uses AppLogTag.TAG. The companion's static calls forward to
 * a given helper's own methods, so that helper's tag applies.
 */
package app.log

import android.util.Log
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.storage2.AppLogTag

open class LogHelper {

    /**
     * Open so subclasses can set their own tag; only warn, error and info read it.
     */
    open var tag = Base64Decryptor.decodeBase64(byteArrayOf(), 240)

    fun warn(message: String, extra: String, throwable: Throwable? = null) {
        Logger.getInstance().print(priority = Log.WARN, tag = tag, message = BuilderStringDecoder.join(message, ',', extra), throwable = null)
    }

    fun error(message: String, extra: String, throwable: Throwable? = null) {
        Logger.getInstance().print(priority = Log.ERROR, tag = tag, message = BuilderStringDecoder.join(message, ',', extra), throwable = null)
    }

    fun info(message: String, extra: String, throwable: Throwable? = null) {
        Logger.getInstance().print(priority = Log.INFO, tag = tag, message = BuilderStringDecoder.join(message, ',', extra), throwable = null)
    }

    fun debug(message: String, extra: String, throwable: Throwable? = null) {
        // Uses the app-wide tag, not this helper's tag.
        Logger.getInstance().print(priority = Log.DEBUG, tag = AppLogTag.TAG, message = BuilderStringDecoder.join(message, ',', extra), throwable = null)
    }

    companion object {
        /** Logs through the given log (its tag) at info level. */
        @JvmStatic
        fun info(scope: LogHelper, msg1: String, msg2: String) = scope.info(msg1, msg2)

        /** Logs through the given log (its tag) at error level. */
        @JvmStatic
        fun error(scope: LogHelper, msg1: String, msg2: String) = scope.error(msg1, msg2)
    }
}
