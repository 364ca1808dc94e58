/*
 * Logs a shared counter on each run, and resumes a waiting coroutine with true once the counter is
 * zero or below.
 */
package app.startup2

import app.permission.ui.PermissionRequester
import app.crypto.base64.Base64Decryptor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class CountdownRunnable(
    private val remaining: AtomicInteger,
    private val continuation: Continuation<Any?>
) : Runnable {

    override fun run() {

        PermissionRequester.getInstance().debug(
            Base64Decryptor.decodeBase64(
                ByteArray(0),
                12
            ) + remaining.get()
        )

        // A positive count leaves the coroutine suspended until a later run.
        if (remaining.get() <= 0) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
