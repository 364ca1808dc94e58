package app.permission.ui

import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.delay

// Waits for a delay that depends on the network state, then forces the init to complete.
internal suspend fun SdkPrepareHelper.initSdkLambda() {
    val delayMillis = computeDelayMillis()
    LogHelper.info(StringDecoder.decode(byteArrayOf(), 101), Base64Decryptor.decrypt(byteArrayOf(), 230) + delayMillis)
    delay(delayMillis)
    completeInit(Base64Decryptor.decrypt(byteArrayOf(), 32), backFromTimeout = true)
}
