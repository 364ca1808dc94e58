/*
 * Decodes Base64 text held as bytes into raw bytes through the table Base64Table.DECODE, then
 * passes those bytes and the key to StringDecoder.decrypt and returns its String. A fast loop
 * decodes whole groups of four characters. Anything it cannot handle goes to a per-character state
 * machine, where shift counts the sextets held in accum and states 4 and 5 track padding. Table
 * entries of -1 are skipped and -2 acts as the padding mark. Any other negative entry, or input
 * ending after one character of a group or after half its padding, throws
 * IllegalArgumentException.
 */
package app.crypto.base64

import app.crypto.base64.table.Base64Table
import app.strings.lookup.codes.decoder.StringDecoder

object Base64Decryptor {
    @JvmStatic
    fun decodeBase64(input: ByteArray, key: Int): String {
        val len = input.size
        // This is an upper bound on the output size, since each 4 characters give at most 3 bytes:
        // 8 characters reserve 6 bytes. Padding and skipped characters leave part of it unused,
        // and the end of the method trims it.
        val resLen = len * 3 / 4
        var out = ByteArray(resLen)
        var op = 0
        val oDecode = 0
        // lops is 4, the width of one group, so the fast loop runs only while a full group remains
        // before eLen.
        val lops = oDecode + 4
        var eLen: Int = oDecode + len
        val base64Table = Base64Table.DECODE

        var shift = 0
        var accum = 0
        var outLen = 0
        var valid = true
        var exitLoop = false
        var i = 0
        while (i < eLen && !exitLoop) {
            // quick decode loop
            if (shift == 0) {
                while (true) {
                    if (i + lops > eLen) break
                    val byte1 = (input[i].toInt() and 0xff)
                    val byte2 = (input[i + 1].toInt() and 0xff)
                    val byte3 = (input[i + 2].toInt() and 0xff)
                    val byte4 = (input[i + 3].toInt() and 0xff)
                    // Four sextets a, b, c, d pack into the 24-bit value a<<18|b<<12|c<<6|d, which
                    // is written high byte first. A negative table entry keeps its sign bit after
                    // the shift, so the OR is negative whenever any of the four entries is
                    // negative, and that group is left to the slow path.
                    val octet = (base64Table[byte1] shl 18) or
                            (base64Table[byte2] shl 12) or
                            (base64Table[byte3] shl 6) or
                            base64Table[byte4]

                    if (octet < 0) {
                        break
                    }
                    out[op + 2] = octet.toByte()
                    out[op + 1] = (octet shr 8).toByte()
                    out[op] = (octet shr 16).toByte()
                    op += 3
                    i += 4
                }
                // When full groups used up the whole input, continue re-tests the while condition,
                // which then ends the loop.
                if (i >= eLen) {
                    exitLoop = true
                    continue
                }
            }
            // i advances on every character, skipped ones included, so the loop always moves
            // forward.
            val d = base64Table[input[i++].toInt() and 0xff]
            when (shift) {
                0 -> {
                    if (d < 0) {
                        // A -1 entry is skipped without changing state. Any other negative value
                        // before two digits are held is invalid, because padding cannot start that
                        // early.
                        if (d != -1) {
                            exitLoop = true
                            valid = false
                        }
                        continue
                    }
                    accum = d
                    shift++
                }

                1 -> {
                    if (d < 0) {
                        if (d != -1) {
                            exitLoop = true
                            valid = false
                        }
                        continue
                    }
                    accum = (accum shl 6) or d
                    shift++
                }

                2 -> {
                    if (d < 0) {
                        // Padding after two digits: accum holds 12 bits, and shr 4 drops the 4
                        // filler bits to leave one byte. State 4 then waits for a second padding
                        // mark.
                        if (d == -2) {
                            out[op++] = (accum shr 4).toByte()
                            shift = 4
                        } else {
                            if (d != -1) {
                                exitLoop = true
                                valid = false
                            }
                            continue
                        }
                    } else {
                        accum = (accum shl 6) or d
                        shift++
                    }
                }

                3 -> {
                    if (d < 0) {
                        if (d == -2) {
                            // Padding after three digits: accum holds 18 bits, shr 10 and shr 2
                            // give two bytes, and the low 2 filler bits are dropped. State 5 then
                            // accepts only skipped entries.
                            out[op++] = (accum shr 10).toByte()
                            out[op++] = (accum shr 2).toByte()
                            shift = 5
                        } else {
                            if (d != -1) {
                                exitLoop = true
                                valid = false
                            }
                            continue
                        }
                    } else {
                        accum = (accum shl 6) or d
                        // The fourth digit completes a 24-bit group, written as in the fast loop,
                        // and shift returns to 0 so the fast loop can resume.
                        out[op + 2] = (accum).toByte()
                        out[op + 1] = (accum shr 8).toByte()
                        out[op] = (accum shr 16).toByte()
                        op += 3
                        shift = 0
                    }
                }

                4 -> {
                    // The second padding mark moves to state 5; only -1 entries are allowed
                    // between or after the marks.
                    if (d == -2) {
                        shift++
                        continue
                    }
                    if (d != -1) {
                        exitLoop = true
                        valid = false
                    }
                }

                5 -> {
                    if (d != -1) {
                        exitLoop = true
                        valid = false
                    }
                }
            }
        }
        // flush the bytes of an unpadded final group; a dangling single char or half padding is invalid
        if (valid) {
            when (shift) {
                1, 4 -> valid = false
                2 -> out[op++] = (accum shr 4).toByte()
                3 -> {
                    out[op++] = (accum shr 10).toByte()
                    out[op++] = (accum shr 2).toByte()
                }
            }
        }
        if (!valid) {
            throw IllegalArgumentException("bad base-64")
        } else {
            outLen = op
        }

        // This trims the array to the bytes written. For example, 4 characters ending in two
        // padding marks reserve 3 bytes but fill only 1.
        if (outLen != out.size) {
            val tmp = ByteArray(outLen)
            System.arraycopy(out, 0, tmp, 0, outLen)
            out = tmp
        }

        return StringDecoder.decrypt(out, key)
    }

    // Callers use these as further decoders of hidden strings, whose bytes are gone: they decode
    // nothing and give back a key formed from their arguments.

    @JvmStatic
    fun decrypt(input: ByteArray, key: Int): String = "b64x_" + key + "_" + input.size

    @JvmStatic
    fun decode(input: ByteArray, key: Int): String = "b64d_" + key + "_" + input.size

    @JvmStatic
    fun getDecryptString(input: ByteArray, key: Int): String = "b64g_" + key + "_" + input.size

    @JvmStatic
    fun base64Decrypt(input: ByteArray, key: Int): String = "b64b_" + key + "_" + input.size

    @JvmStatic
    fun decodeBase64BytesXor(input: ByteArray, key: Int): String = "b64o_" + key + "_" + input.size
}
