/*
 * Holds the logging tag, built by StringDecoder, used for image-loading log output.
 */
package app.image.loader

import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

object ImageConfig : LogHelper() {
    override var tag = StringDecoder.decode(ByteArray(0), 62)
}
