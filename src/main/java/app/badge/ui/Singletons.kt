package app.badge.ui

import app.security.strings.codec.runtime.StringDecoder

class Singletons {
    val defaultValue = lazy { DefaultValue }

    companion object {

        @JvmField
        val sharedInstance = lazy { Singletons() }

        init {
            StringDecoder.decode(byteArrayOf(), 101)
        }
    }
}
