/*
 * Handles an RxJava error by logging it under the step provider's tag, then calling
 * startStepSensor for the provider it was built with.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorRecovery(private val view: StepProvider) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        StepProvider.logger.withTag(StepProvider.TAG).error(Base64Decryptor.decodeBase64(byteArrayOf(), 158) + throwable.message + "]")
        // Runs after the log call, so the error is already recorded if this restart throws.
        StepProvider.startStepSensor(view)
    }
}
