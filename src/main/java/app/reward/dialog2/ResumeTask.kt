/*
 * Resumes the owner's pending continuation with true when run.
 */
package app.reward.dialog2

import kotlin.coroutines.resume

class ResumeTask(private val owner: PendingTask.ResumeCallback) : Runnable {

    override fun run() {
        owner.continuation.resume(true)
    }
}
