package app.crypto.text

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object BuilderDecoder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("bda_").append(key).append('_').append(bytes.size).toString()

    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("bdb_").append(key).append('_').append(bytes.size).toString()

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("bdi_").append(key).append('_').append(bytes.size).toString()
}
