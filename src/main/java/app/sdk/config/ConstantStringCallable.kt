package app.sdk.config

import java.util.concurrent.Callable
import common.text.StringDecoder

object ConstantStringCallable : Callable<String> {
    override fun call(): String = StringDecoder.decode(byteArrayOf(30, 111), 111)
}
