package app.sdk.config

import app.crypto.builder.StringBuilderDecoder
import app.strings.lookup.codes.decoder.StringDecoder

data class IntPair(
    val first: Int,
    val second: Int
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 5)).append(first)
            .append(StringDecoder.decode(byteArrayOf(), 87))
            .append(second)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 184, builder)
    }
}
