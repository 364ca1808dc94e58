/*
 * Logs the received Int together with the load job's task description, then resumes the waiting
 * coroutine.
 */
package app.startup2

import app.strings.lookup.codes.decoder.StringDecoder
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.permission.ui.PermissionRequester
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlin.coroutines.Continuation

class IntegerLogResumer<T>(
    private val activity: SimpleStartupActivity.LoadJob,
    private val continuation: Continuation<Boolean>
) : Consumer<Int> {

    override fun accept(value: Int?) {

        PermissionRequester.getInstance().log(
            Base64Decryptor.decodeBase64(byteArrayOf(), 159) + activity.task.describe() + StringDecoder.decode(byteArrayOf(), 84) + value
        )

        // The coroutine is resumed with true whatever value arrived, null included, and only after
        // the log call returns.
        continuation.resumeWith(Result.success(true))
    }
}
