package app.crypto.builder

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object BuilderDecryptor {
    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("bdr_").append(key).append('_').append(bytes.size).toString()
}
