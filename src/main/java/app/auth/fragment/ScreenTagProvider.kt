package app.auth.fragment

import app.crypto.base64.Base64Decryptor
import app.log.LogHelper

/**
 * Logger for library operations.
 */
object ScreenTagProvider: LogHelper() {
    /** This log, as the news sources name it. */
    @JvmStatic
    val LOG_TAG: LogHelper get() = this

    /**
     * Tag for all library logs.
     */
    override var tag: String = Base64Decryptor.decodeBase64(byteArrayOf(), 181)
        get() {
            return field
        }
}
