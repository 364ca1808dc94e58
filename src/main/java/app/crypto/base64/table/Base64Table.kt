package app.crypto.base64.table

/**
 * The decode table of the standard Base64 alphabet (RFC 4648), read by Base64Decryptor: each byte
 * value maps to its 6-bit value; '=' maps to -2 (padding) and every other byte to -1 (skipped).
 */
object Base64Table {
    @JvmField
    val DECODE: IntArray = IntArray(256) { -1 }.also { table ->
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        for (i in alphabet.indices) table[alphabet[i].code] = i
        table['='.code] = -2
    }
}
