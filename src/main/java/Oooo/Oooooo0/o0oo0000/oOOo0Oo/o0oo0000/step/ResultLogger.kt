package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.data.store.base.result.model.Outcome
import app.strings.lookup.codes.decoder.StringDecoder
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object ResultLogger : Oooo_2<Outcome> {
    override fun accept(outcome: Outcome) {
        StepProvider.logger.withTag(StepProvider.TAG).info(StringDecoder.decode(byteArrayOf(), 104))
    }
}
