/*
 * Holds fixed byte arrays that each decryptStringNN member decodes in place with xorDecrypt and
 * its own key, then reads as UTF-8 text. Each stored byte after the first is XORed with the stored
 * byte before it, so decoding walks backward through the array. The first byte is recovered with
 * the key alone.
 */
package app.strings3

import kotlin.experimental.xor

object ObfuscatedStrings {
    @JvmStatic
    fun decryptString01(): String {
        // byteArrayOf builds a new array on each call, so decoding in place never changes what
        // later calls start from. The return value of xorDecrypt is ignored because the array
        // itself is changed.
        val array = byteArrayOf(26,116,16,98,13,100,0,46,71,41,93,56,86,34,12,109,14,122,19,124,18,60,111,44,126,59,126,48,111,32,110,)

        xorDecrypt(array, 123)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString02(): String {

        val array = byteArrayOf(125,56,107,)


        xorDecrypt(array, 60)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString03(): String {

        val array = byteArrayOf(-63,-81,-53,-71,-42,-65,-37,-11,-100,-14,-122,-29,-115,-7,-41,-74,-43,-95,-56,-89,-55,-25,-76,-9,-91,-32,-91,-21,-76,-5,-67,-5,)


        xorDecrypt(array, 160)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString04(): String {

        val array = byteArrayOf(0,95,47,64,48,69,53,106,31,108,9,86,53,89,48,83,56,)


        xorDecrypt(array, 66)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString05(): String {
        val array = byteArrayOf(-111,-1,-101,-23,-122,-17,-117,-91,-52,-94,-42,-77,-35,-87,-121,-26,-123,-15,-104,-9,-103,-73,-12,-72,-9,-92,-31,-66,-19,-76,-25,-77,-10,-69,-28,-96,-23,-88,-28,-85,-20,-65,)


        xorDecrypt(array, 240)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString06(): String {
        val array = byteArrayOf(119,-3,93,-75,8,-75,80,-12,69,-83,25,-68,83,-17,99,-117,36,-109,116,-36,81,-76,36,-86,79,-55,68,-84,3,-106,)

        xorDecrypt(array, 146)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun xorDecrypt(array: ByteArray, key: Int): ByteArray {
        // The loop runs from the last index down to 1 so that each array[i - 1] is still in stored
        // form when it is used; an upward pass would XOR with an already decoded byte. Example:
        // [5, 3] with key 6 becomes [5, 6] here, then [3, 6] once the first byte is done.
        for (i in array.size - 1 downTo 1) {
            array[i] = (array[i] xor array[i - 1])
        }
        // array[0].toInt() sign-extends, but toByte keeps only the low 8 bits, so keys above 127
        // work: key 200 with byte -56 gives 0. The array needs at least one byte, because an empty
        // one fails here at index 0.
        array[0] = (key xor array[0].toInt()).toByte()
        return array
    }

    @JvmStatic
    fun decryptString07(): String {
        val array = byteArrayOf(-101,-11,-103,-10,-107,-2,-60,-73,-33,-80,-57,-3,-98,)

        xorDecrypt(array, 238)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString08(): String {
        val array = byteArrayOf(117,26,121,18,40,91,51,92,43,17,114,29,104,6,114,)

        xorDecrypt(array, 25)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString09(): String {
        val array = byteArrayOf(-1,-109,-4,-97,-12,-74,-49,-99,-82,)

        xorDecrypt(array, 157)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString10(): String {
        val array = byteArrayOf(-16,-97,-14,-105,-83,-34,-74,-39,-82,-108,-9,-104,-19,-125,-9,)

        xorDecrypt(array, 152)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString11(): String {
        val array = byteArrayOf(102,7,115,16,42,89,49,94,41,19,112,31,106,4,112,)


        xorDecrypt(array, 4)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString12(): String {
        val array = byteArrayOf(-21,-99,-15,-120,-3,-109,)

        xorDecrypt(array, 138)
        return String(array, Charsets.UTF_8)
    }
    @JvmStatic
    fun decryptString13(): String {
        val array = byteArrayOf(-86,-36,-80,-61,-90,-59,)

        xorDecrypt(array, 203)
        return String(array, Charsets.UTF_8)
    }

    // Further members that callers use. The bytes they are handed are gone, so these decode
    // nothing: the in-place ones leave the array as it is, decodeString gives back a fixed key.

    @JvmStatic
    fun decode(array: ByteArray, key: Int): ByteArray = array

    @JvmStatic
    fun decodeInPlace(array: ByteArray, key: Int): ByteArray = array

    @JvmStatic
    fun decodeString(): String = "os_decodeString"
}
