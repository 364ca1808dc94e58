package app.sdk.config

import java.util.concurrent.Callable
import app.strings.lookup.codes.decoder.StringDecoder

object ConstantStringCallable : Callable<String> {
    override fun call(): String = StringDecoder.decode(byteArrayOf(30, 111), 111)
}
