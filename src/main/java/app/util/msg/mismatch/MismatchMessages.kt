package app.util.msg.mismatch

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object MismatchMessages {
    @JvmStatic
    fun describeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("mm_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun describeMismatchWide(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("mmw_").append(key).append('_').append(bytes.size).append(value).toString()
}
