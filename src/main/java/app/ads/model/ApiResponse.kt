package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class ApiResponse<T> {
    @o0OOo000("res")
    var result: Int = 0
        private set

    @o0OOo000("data")
    var data: T? = null
        private set

    @o0OOo000("code")
    var code: Int = 0
        private set

    @o0OOo000("timestamp")
    private var timestamp: String? = null

    @o0OOo000("message")
    var message: String = ""
        private set
}
