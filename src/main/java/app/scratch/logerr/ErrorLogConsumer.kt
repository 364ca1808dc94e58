/*
 * Logs a failed task's message through the owner class's shared logger, closing it with "]", then
 * asks the owner to handle the error.
 */
package app.scratch.logerr

import app.strings.lookup.codes.decoder.StringDecoder
import app.task.TaskCallback

class ErrorLogConsumer<T>(val owner: ErrorLogOwner) : TaskCallback<Throwable> {

    override fun accept(throwable: Throwable) {
        ErrorLogOwner.log.error(StringDecoder.decode(byteArrayOf(), 47) + throwable.message + "]")
        owner.handleError()
    }
}
