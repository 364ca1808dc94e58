/*
 * Holds a lazily created shared instance whose lazy property yields BadgeViewFactory, so neither
 * is built before its first read.
 */
package app.badge.ui

import app.strings.lookup.codes.decoder.StringDecoder

class Singletons {
    val resultViewFactory = lazy { BadgeViewFactory }

    companion object {

        @JvmField
        val sharedInstance = lazy { Singletons() }

        init {
            StringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
