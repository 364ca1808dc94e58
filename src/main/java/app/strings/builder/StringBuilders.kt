package app.strings.builder

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object StringBuilders {
    @JvmStatic
    fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("sbl_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun appendLabeledText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("sbt_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun finishWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("sbf_").append(key).append('_').append(bytes.size).toString()
}
