package app.security.text.codec

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object DecryptingBuilder {
    @JvmStatic
    fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("db_").append(key).append('_').append(bytes.size).toString()
}
