package app.scratch.toasterr

import app.task.TaskCallback
import app.common.text.ByteDecoder

class ErrorToastConsumer<T>(val owner: ErrorToastOwner) : TaskCallback<Throwable> {

    override fun accept(throwable: Throwable) {
        owner.log.error(ByteDecoder.decode(byteArrayOf(), 189) + throwable.message)
    }
}
