/*
 * Holds one shared TAG, decoded once when the companion object is initialized.
 */
package app.ad.model

import app.strings.lookup.codes.decoder.StringDecoder

abstract class AdConfig() {
    companion object {
        val TAG = StringDecoder.decode(
                byteArrayOf(),
                97
            )
    }
}
