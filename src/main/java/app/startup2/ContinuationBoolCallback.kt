/*
 * Resumes a suspended coroutine with the Boolean that a Consumer receives, null included.
 */
package app.startup2

import app.auth.result.Consumer
import kotlin.coroutines.Continuation

class ContinuationBoolCallback<T>(
    private val continuation: Continuation<Boolean?>
) : Consumer<Boolean> {

    override fun accept(value: Boolean?) {

        continuation.resumeWith(Result.success(value))
    }

}
