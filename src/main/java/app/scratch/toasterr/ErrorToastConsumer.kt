/*
 * Logs a failed task's message through the owner's logger. A null message prints as "null".
 */
package app.scratch.toasterr

import app.task.TaskCallback
import com.common.text.codec.bytes.ByteDecoder

class ErrorToastConsumer<T>(val owner: ErrorToastOwner) : TaskCallback<Throwable> {

    override fun accept(throwable: Throwable) {
        owner.log.error(ByteDecoder.decode(byteArrayOf(), 189) + throwable.message)
    }
}
