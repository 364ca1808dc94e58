package app.sdk.config

import java.util.concurrent.Callable
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.StringBuilderDecoder
import app.strings.lookup.codes.decoder.StringDecoder

data class RequestConfig @JvmOverloads constructor(
    val enabled: Boolean = false,
    val key: IntPair,
    val factory: Callable<Class<*>>,
    val provider: Callable<ErrorTracker.Logger>? = InstanceCallable,
    val cached: Boolean = false,
    val debug: Boolean = false,
    val nameSource: Callable<String> = ConstantStringCallable
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 52)).append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 8))
            .append(key)
            .append(StringDecoder.decode(byteArrayOf(), 87)).append(factory)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 200)).append(provider)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 136)).append(cached)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 172)).append(debug)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 73)).append(nameSource)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 65, builder)
    }
}
