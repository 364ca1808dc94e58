package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class VideoResponse {
    @o0OOo000("res")
    private val result: Int = 0

    @o0OOo000("code")
    val code: Int = 0

    @o0OOo000("timestamp")
    private val timestamp: String? = null

    @o0OOo000("message")
    val message: String = ""

    @o0OOo000("videoDaily")
    val videoDaily: String? = null

    @o0OOo000("data")
    private val data: List<Any>? = null
}
