package app.ad.model

import util.strings.StringDecoder

abstract class AdConfig() {
    companion object {
        val TAG = StringDecoder.decode(
                byteArrayOf(),
                97
            )
    }
}
