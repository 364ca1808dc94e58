/*
 * Resumes the wrapped continuation successfully with whatever value accept receives.
 */
package app.startup2

import app.auth.result.Consumer
import kotlin.coroutines.Continuation

class ResumeConsumer<T>(private val continuation: Continuation<Any?>) : Consumer<T> {
    override fun accept(t: T) {
        continuation.resumeWith(Result.success(t))
    }
}
