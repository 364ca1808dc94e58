package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.crypto.base64.Base64Decryptor

class RewardInfo {
    @o0OOo000("amount")
    var amount: Int = 0
        private set

    @o0OOo000("amountDay")
    var amountDay: String = Base64Decryptor.decodeBase64(byteArrayOf(), 45)
        private set

    @o0OOo000("res")
    var result: Int = 0
        private set

    @o0OOo000("timestamp")
    var timestamp: String? = null
        private set

    @o0OOo000("code")
    var code: Int = 0
        private set

    @o0OOo000("num")
    var num: Int = 0
        private set

    @o0OOo000("message")
    var message: String = ""
        private set

    @JvmField
    var displayText: String = Base64Decryptor.decodeBase64(byteArrayOf(), 211)
}
