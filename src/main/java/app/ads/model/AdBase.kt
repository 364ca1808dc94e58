package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

open class AdBase {
    @o0OOo000("ecpm")
    private val ecpm: String = ""
}
