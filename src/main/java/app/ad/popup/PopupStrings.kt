package app.ad.popup

/**
 * The popup's inline texts, XOR-chained: from lastIndex down, each byte is XORed with the one before
 * it, then the first with key. The same function stands in AdPopupProvider.kt (out of the build);
 * when that file comes in, this one goes. The texts' bytes are gone from the code: an empty array
 * gives an empty text.
 */
internal fun decodeString(bytes: ByteArray, lastIndex: Int, key: Int): String {
    if (bytes.isEmpty()) return ""
    for (i in lastIndex downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, kotlin.text.Charsets.UTF_8)
}
