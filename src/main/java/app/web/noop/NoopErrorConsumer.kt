package app.web.noop

import reactive.core.base.functions.TaskCallback

object NoopErrorConsumer: TaskCallback<Any?> {
    override fun accept(value: Any?) {
        val error = value as Throwable
    }
}
