package app.crypto.text.decoder

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object QueryDecryptor {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("qd_").append(key).append('_').append(bytes.size).toString()
}
