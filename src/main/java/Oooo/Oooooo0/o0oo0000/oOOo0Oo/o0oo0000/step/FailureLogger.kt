package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.strings.lookup.codes.decoder.StringDecoder
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object FailureLogger : Oooo_2<Throwable> {
    override fun accept(throwable: Throwable) {
        StepProvider.logger.withTag(StepProvider.TAG).error(StringDecoder.decode(byteArrayOf(), 113) + throwable.message + "]")
    }
}
