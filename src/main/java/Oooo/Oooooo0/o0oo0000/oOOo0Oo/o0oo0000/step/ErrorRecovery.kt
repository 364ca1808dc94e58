package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.crypto.base64.Base64Decryptor
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

internal class ErrorRecovery(private val view: StepProvider) : Oooo_2<Throwable> {
    override fun accept(throwable: Throwable) {
        StepProvider.logger.withTag(StepProvider.TAG).error(Base64Decryptor.decodeBase64(byteArrayOf(), 158) + throwable.message + "]")
        StepProvider.recoverStep(view)
    }
}
