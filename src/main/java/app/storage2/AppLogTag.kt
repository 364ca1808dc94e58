package app.storage2

import app.crypto.base64.Base64Decryptor
import app.log.Logger

object AppLogTag : Logger.LogHelper() {
    var TAG: String = Base64Decryptor.decodeBase64(byteArrayOf(), 55)

    override val tag: String get() = TAG
}
