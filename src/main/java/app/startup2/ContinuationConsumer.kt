/*
 * Adapts a Consumer to a coroutine Continuation: each accept first writes a log line through
 * BuilderStringDecoder, then resumes the continuation successfully with the received value.
 */
package app.startup2

import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import kotlin.coroutines.Continuation
import oO0O0O0.oo00OOOO.o000OOO

class ContinuationConsumer<T>(private val continuation: Continuation<Any?>) : Consumer<T> {
    override fun accept(t: T) {
        val str = Base64Decryptor.decodeBase64(ByteArray(0), 50)
        BuilderStringDecoder.log(Base64Decryptor.decodeBase64(ByteArray(0), 15), o000OOO.oOooo0O(ByteArray(0), 17), str)
        continuation.resumeWith(Result.success(t))
    }
}
