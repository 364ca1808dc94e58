package app.log

import app.core.ValueHolder

import app.strings.lookup.codes.decoder.StringDecoder

class Logger : ValueHolder<LogSink>(), LogSink {

    var enabled = true

    override fun print(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        value?.print(priority, tag, message, throwable)
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { Logger() }

        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 129)
        }

        fun getInstance() = instance

        /** The log helper's static calls, as `Logger.LogHelper.info(scope, ...)` names them. */
        val LogHelper get() = app.log.LogHelper.Companion
    }
}
