package app.anim2

import app.strings.codec.table.bytes.ByteStringDecoder
import app.lock.help.forceshow.LoggerRegistry
import app.rxbus.core.RxBusConsumer

internal class ErrorConsumer<T>(private val fragment: AnimFragment) : RxBusConsumer {
    override fun onError(o: Any) {
        val throwable = o as Throwable
        LoggerRegistry.getService().i(ByteStringDecoder.decode(byteArrayOf(), 11))
        fragment.finishActivity()
    }
}
