/*
 * Step record filled from JSON by Gson, with every field zero until set.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

class Status {
    var level = 0;
    var total = 0;
    var timestamp = 0L;
    var count = 0;

    /**
     * Appends decoded labels with count and total, then passes the builder, level and ']' to
     * BuilderStringDecoder.
     */
    override fun toString(): String {
        return BuilderStringDecoder.decode(StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(), 173)).append(count).append(StringDecoder.decode(byteArrayOf(), 180)).append(total).append(Base64Decryptor.decodeBase64(byteArrayOf(), 183)), level, ']')
    }
}
