package app.codec.core.text

// Decodes nothing: the text is handed back as it came.
object TextCodec {
    @JvmStatic
    fun decode(text: String): String = text
}
