/*
 * Decodes three strings once, when the object is first initialized, and discards the results.
 */
package app.cache.livedata

import app.strings.lookup.codes.decoder.StringDecoder

object Checks {
    init {
        StringDecoder.decode(byteArrayOf(), 58)
        StringDecoder.decode(byteArrayOf(), 17)
        StringDecoder.decode(byteArrayOf(), 16)
    }
}
