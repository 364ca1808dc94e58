package com.dn.vi.app.base.helper

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs its steps one after the other. A step that ends with false stops the run ([onStopped]);
 * any other result goes on to the next step; after the last one, [onFinished] runs.
 */
class StepRunner(val name: String?) {

    private val steps = ArrayList<Step>()

    var onStopped: Runnable? = null

    var onFinished: Runnable? = null

    fun add(step: Step) {
        steps.add(step)
    }

    suspend fun run() {
        for (step in steps) {
            if (step.execute() == false) {
                onStopped?.run()
                return
            }
        }
        onFinished?.run()
    }

    /** One step: its result decides whether the run goes on. */
    abstract class Step {
        abstract suspend fun execute(): Any?
    }

    /**
     * The continuation of a step that waits for callbacks: the first result ends the step, later
     * ones (a second value of the LiveData it watches, a time-out after the answer) are dropped.
     */
    class StepContinuation(private val delegate: Continuation<Any?>) : Continuation<Any?> {

        private val resumed = AtomicBoolean(false)

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Any?>) {
            if (resumed.compareAndSet(false, true)) {
                delegate.resumeWith(result)
            }
        }
    }
}
