package app.crypto.builder

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object StringBuilderDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("sbd_").append(key).append('_').append(bytes.size).toString()
}
