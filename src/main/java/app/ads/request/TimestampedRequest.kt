package app.ads.request

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

open class TimestampedRequest : BaseRequest() {
    @o0OOo000("timestamp")
    private var timestamp: String = ""

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }
}
