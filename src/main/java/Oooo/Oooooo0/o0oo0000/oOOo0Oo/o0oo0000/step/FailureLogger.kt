/*
 * Logs each RxJava error under the step provider's tag with a decoded prefix, and does nothing
 * else.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

object FailureLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        StepProvider.logger.withTag(StepProvider.TAG).error(StringDecoder.decode(byteArrayOf(), 113) + throwable.message + "]")
    }
}
