package app.codec.append.core

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ByteSink {
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("bsk_").append(key).append('_').append(bytes.size).append(value).toString()
}
