package app.crypto.base64.table

/**
 * The decode table of the standard Base64 alphabet (RFC 4648), read by Base64Decryptor: each byte
 * value maps to its 6-bit value; '=' maps to -2 (padding) and every other byte to -1 (skipped).
 */
object Base64Table {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

    @JvmField
    val DECODE: IntArray = decodeTable()

    private fun decodeTable(): IntArray {
        val table = IntArray(256)
        table.fill(-1)
        for (i in ALPHABET.indices) {
            table[ALPHABET[i].code] = i
        }
        table['='.code] = -2
        return table
    }
}
