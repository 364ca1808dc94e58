/*
 * Holds the mutable time, date and weekday patterns, decoded once per instance, that ClockWidget
 * passes to DateFormat.format.
 */
package app.clock

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class ClockFormats {
    var timePattern = StringDecoder.decode(byteArrayOf(), 81)
    var datePattern = StringDecoder.decode(byteArrayOf(), 26)
    var weekdayPattern = Base64Decryptor.decrypt(byteArrayOf(), 172)
}
