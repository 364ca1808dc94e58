/*
 * For each Outcome, logs one fixed decoded info line under the step provider's tag and ignores the
 * Outcome's contents.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.data.store.base.result.model.Outcome
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

object ResultLogger : Consumer<Outcome> {
    override fun accept(outcome: Outcome) {
        StepProvider.logger.withTag(StepProvider.TAG).info(StringDecoder.decode(byteArrayOf(), 104))
    }
}
