/*
 * Resumes the held continuation with true on each call and ignores the Int argument.
 */
package app.step

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResumer(val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(t: Int) {
        continuation.resume(true)
    }
}
