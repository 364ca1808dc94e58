package core.util.message.format

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object MessageUtil {
    @JvmStatic
    fun buildMismatchMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("mu_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun buildMismatchMessageAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("mua_").append(key).append('_').append(bytes.size).append(value).toString()
}
