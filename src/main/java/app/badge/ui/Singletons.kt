package app.badge.ui

import app.strings.lookup.codes.decoder.StringDecoder
import oO0Ooo.o0oo0000.o0oo0000.o0OOO000.oooo0O0

class Singletons {
    val defaultValue = oooo0O0.oo0ooooO { DefaultValue }

    companion object {

        @JvmField
        val sharedInstance = oooo0O0.oo0ooooO { Singletons() }

        init {
            StringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
