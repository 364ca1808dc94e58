package app.ads.request

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class EcpmRequest : TimestampedRequest() {
    @o0OOo000("ecpm")
    private var ecpm: String = ""

    fun setEcpm(ecpm: String) {
        this.ecpm = ecpm
    }
}
