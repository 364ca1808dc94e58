package com.dn.vi.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs [Step]s one after another ([run]); a step that ends with anything but true stops the run
 * ([onStopped]); when every step has gone on, [onFinished] runs. [name] names the run (none: null).
 */
class StepRunner(val name: String?) {

    /** One step; [execute] gives back true to let the next step run. */
    abstract class Step {
        abstract suspend fun execute(): Any?
    }

    /** The continuation of a step, which takes the first result only (a step may be ended from two sides). */
    class StepContinuation(private val continuation: Continuation<Any?>) : Continuation<Any?> {
        private var resumed = false

        override val context: CoroutineContext
            get() = continuation.context

        override fun resumeWith(result: Result<Any?>) {
            if (resumed) return
            resumed = true
            continuation.resumeWith(result)
        }
    }

    private val steps = ArrayList<Step>()

    var onStopped: Runnable? = null

    var onFinished: Runnable? = null

    fun add(step: Step) {
        steps.add(step)
    }

    suspend fun run() {
        for (step in steps) {
            if (step.execute() != true) {
                onStopped?.run()
                return
            }
        }
        onFinished?.run()
    }
}
