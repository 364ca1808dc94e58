package app.strings.lookup.codes.decoder

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import com.common.text.codec.bytes.ByteDecoder
import shield.text.TextCipher

object StringDecoder {

    // Runs both decoders once at class load; the results are discarded.
    init {
        ByteDecoder.decrypt(byteArrayOf(), 153)
        TextCipher.decrypt(byteArrayOf(-24), 142)
        TextCipher.decrypt(byteArrayOf(-118), 237)
        ByteDecoder.decrypt(byteArrayOf(), 77)
        ByteDecoder.decrypt(byteArrayOf(), 221)
        TextCipher.decrypt(byteArrayOf(54), 92)
        ByteDecoder.decrypt(byteArrayOf(), 5)
        ByteDecoder.decrypt(byteArrayOf(), 132)
        TextCipher.decrypt(byteArrayOf(79), 34)
        ByteDecoder.decrypt(byteArrayOf(), 173)
        ByteDecoder.decrypt(byteArrayOf(), 4)
        TextCipher.decrypt(byteArrayOf(50), 66)
        TextCipher.decrypt(byteArrayOf(90), 43)
        TextCipher.decrypt(byteArrayOf(18), 96)
        ByteDecoder.decrypt(byteArrayOf(), 28)
        ByteDecoder.decrypt(byteArrayOf(), 75)
        ByteDecoder.decrypt(byteArrayOf(), 71)
        ByteDecoder.decrypt(byteArrayOf(), 186)
        ByteDecoder.decrypt(byteArrayOf(), 240)
        ByteDecoder.decrypt(byteArrayOf(), 105)
        ByteDecoder.decrypt(byteArrayOf(), 80)
        TextCipher.decrypt(byteArrayOf(79), 53)
        TextCipher.decrypt(byteArrayOf(-106, -89), 247)
        ByteDecoder.decrypt(byteArrayOf(), 43)
        ByteDecoder.decrypt(byteArrayOf(), 172)
        ByteDecoder.decrypt(byteArrayOf(), 7)
        ByteDecoder.decrypt(byteArrayOf(), 8)
        ByteDecoder.decrypt(byteArrayOf(), 86)
        TextCipher.decrypt(byteArrayOf(), 139)
        TextCipher.decrypt(byteArrayOf(64, 113), 40)
        TextCipher.decrypt(byteArrayOf(), 146)
        TextCipher.decrypt(byteArrayOf(), 13)
        TextCipher.decrypt(byteArrayOf(), 76)
        ByteDecoder.decrypt(byteArrayOf(), 155)
        ByteDecoder.decrypt(byteArrayOf(), 174)
        ByteDecoder.decrypt(byteArrayOf(), 148)
        ByteDecoder.decrypt(byteArrayOf(), 115)
        TextCipher.decrypt(byteArrayOf(), 91)
        ByteDecoder.decrypt(byteArrayOf(), 57)
        TextCipher.decrypt(byteArrayOf(93, 111), 58)
        TextCipher.decrypt(byteArrayOf(-62, -10), 163)
        ByteDecoder.decrypt(byteArrayOf(), 80)
        TextCipher.decrypt(byteArrayOf(), 0)
        ByteDecoder.decrypt(byteArrayOf(), 75)
        TextCipher.decrypt(byteArrayOf(-46, -22), 179)
        ByteDecoder.decrypt(byteArrayOf(), 255)
    }

    /**
     * Returns the text mapped to the given short code, or null when the code is unknown.
     */
    fun decode(target: String): String? {
        // Codes are matched by hash first, then by their decrypted spelling; each result
        // is unpacked by a backward XOR chain followed by a key on the first byte.
        when (target.hashCode()) {
            3087 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 127)) {
                val bs = byteArrayOf()
                for (j in 7 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (120 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3088 -> if (target == TextCipher.decrypt(byteArrayOf(), 78)) {
                val bs = byteArrayOf()
                for (j in 4 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (131 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3118 -> if (target == TextCipher.decrypt(byteArrayOf(9, 56), 106)) {
                val bs = byteArrayOf()
                for (j in 11 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (120 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3119 -> if (target == TextCipher.decrypt(byteArrayOf(78, 124), 45)) {
                val bs = byteArrayOf()
                for (j in 3 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (86 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3149 -> if (target == TextCipher.decrypt(byteArrayOf(), 213)) {
                val bs = byteArrayOf()
                for (j in 7 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (244 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3150 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 47)) {
                val bs = byteArrayOf()
                for (j in 3 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (107 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3180 -> if (target == TextCipher.decrypt(byteArrayOf(-100, -83), 249)) {
                val bs = byteArrayOf()
                for (j in 6 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (51 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3181 -> if (target == TextCipher.decrypt(byteArrayOf(), 71)) {
                val bs = byteArrayOf()
                for (j in 3 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (227 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3211 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 99)) {
                val bs = byteArrayOf()
                for (j in 14 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (71 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3212 -> if (target == TextCipher.decrypt(byteArrayOf(-123, -73), 227)) {
                val bs = byteArrayOf()
                for (j in 4 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (117 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3242 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 127)) {
                val bs = byteArrayOf()
                for (j in 11 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (171 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3243 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 104)) {
                val bs = byteArrayOf()
                for (j in 3 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (240 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3273 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 99)) {
                val bs = byteArrayOf()
                for (j in 13 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (239 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3304 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 11)) {
                val bs = byteArrayOf()
                for (j in 14 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (166 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3335 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 218)) {
                val bs = byteArrayOf()
                for (j in 9 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (81 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3366 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 163)) {
                val bs = byteArrayOf()
                for (j in 4 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (58 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3397 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 249)) {
                val bs = byteArrayOf()
                for (j in 2 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (15 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3428 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 12)) {
                val bs = byteArrayOf()
                for (j in 6 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (41 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            101 -> if (target == TextCipher.decrypt(byteArrayOf(49), 84)) {
                val bs = byteArrayOf()
                for (j in 8 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (110 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            102 -> if (target == TextCipher.decrypt(byteArrayOf(42), 76)) {
                val bs = byteArrayOf()
                for (j in 11 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (209 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            103 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 3)) {
                val bs = byteArrayOf()
                for (j in 13 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (233 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            104 -> if (target == TextCipher.decrypt(byteArrayOf(-119), 225)) {
                val bs = byteArrayOf()
                for (j in 8 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (154 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            105 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 242)) {
                val bs = byteArrayOf()
                for (j in 10 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (235 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            106 -> if (target == TextCipher.decrypt(byteArrayOf(20), 126)) {
                val bs = byteArrayOf()
                for (j in 8 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (9 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            107 -> if (target == TextCipher.decrypt(byteArrayOf(51), 88)) {
                val bs = byteArrayOf()
                for (j in 12 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (46 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            108 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 210)) {
                val bs = byteArrayOf()
                for (j in 13 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (54 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            109 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 118)) {
                val bs = byteArrayOf()
                for (j in 13 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (230 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            110 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 104)) {
                val bs = byteArrayOf()
                for (j in 8 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (214 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            111 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 169)) {
                val bs = byteArrayOf()
                for (j in 12 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (3 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            112 -> if (target == TextCipher.decrypt(byteArrayOf(-58), 182)) {
                val bs = byteArrayOf()
                for (j in 12 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (215 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            113 -> if (target == TextCipher.decrypt(byteArrayOf(1), 112)) {
                val bs = byteArrayOf()
                for (j in 10 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (95 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            114 -> if (target == TextCipher.decrypt(byteArrayOf(-63), 179)) {
                val bs = byteArrayOf()
                for (j in 14 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (130 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            115 -> if (target == TextCipher.decrypt(byteArrayOf(-111), 226)) {
                val bs = byteArrayOf()
                for (j in 11 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (114 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            116 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 69)) {
                val bs = byteArrayOf()
                for (j in 10 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (15 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            117 -> if (target == TextCipher.decrypt(byteArrayOf(-43), 160)) {
                val bs = byteArrayOf()
                for (j in 8 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (3 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            118 -> if (target == TextCipher.decrypt(byteArrayOf(-43), 163)) {
                val bs = byteArrayOf()
                for (j in 11 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (161 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            119 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 165)) {
                val bs = byteArrayOf()
                for (j in 13 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (88 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            120 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 174)) {
                val bs = byteArrayOf()
                for (j in 6 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (35 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            121 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 183)) {
                val bs = byteArrayOf()
                for (j in 9 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (180 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            122 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 1)) {
                val bs = byteArrayOf()
                for (j in 11 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (47 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3056 -> if (target == TextCipher.decrypt(byteArrayOf(), 82)) {
                val bs = byteArrayOf()
                for (j in 9 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (130 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3057 -> if (target == TextCipher.decrypt(byteArrayOf(), 149)) {
                val bs = byteArrayOf()
                for (j in 3 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (5 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3058 -> if (target == TextCipher.decrypt(byteArrayOf(), 90)) {
                val bs = byteArrayOf()
                for (j in 3 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (46 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3059 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 142)) {
                val bs = byteArrayOf()
                for (j in 5 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (75 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3060 -> if (target == TextCipher.decrypt(byteArrayOf(), 70)) {
                val bs = byteArrayOf()
                for (j in 4 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (115 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3061 -> if (target == TextCipher.decrypt(byteArrayOf(73, 127), 40)) {
                val bs = byteArrayOf()
                for (j in 5 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (31 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3062 -> if (target == TextCipher.decrypt(byteArrayOf(-110, -91), 243)) {
                val bs = byteArrayOf()
                for (j in 5 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (39 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3063 -> if (target == TextCipher.decrypt(byteArrayOf(23, 47), 118)) {
                val bs = byteArrayOf()
                for (j in 6 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (80 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
            3064 -> if (target == ByteDecoder.decrypt(byteArrayOf(), 236)) {
                val bs = byteArrayOf()
                for (j in 8 downTo 1) bs[j] = (bs[j].toInt() xor bs[j - 1].toInt()).toByte()
                bs[0] = (176 xor bs[0].toInt()).toByte()
                return String(bs, Charsets.UTF_8)
            }
        }
        return null
    }

    // The bytes of the hidden strings are gone, so the members below decode nothing: each gives
    // back a key formed from its arguments, so that two codes stay two different keys.

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "s_" + key + "_" + bytes.size

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = "ss_" + key + "_" + bytes.size

    @JvmStatic
    fun decode3(bytes: ByteArray, key: Int): String = "s3_" + key + "_" + bytes.size

    @JvmStatic
    fun toByteValue(bytes: ByteArray, key: Int): String = "sv_" + key + "_" + bytes.size

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "sx_" + key + "_" + bytes.size

    /** Index of the named column, or -1 when the cursor has no such column. */
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = cursor.getColumnIndex(name)

    /** Index of the named column; throws IllegalArgumentException when the cursor has none. */
    @JvmStatic
    fun columnIndexOrThrow(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
