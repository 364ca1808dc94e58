/*
 * Gives LogHelper a tag stored in TAG, so setting either one changes the other.
 */
package app.storage2

import app.crypto.base64.Base64Decryptor
import app.log.LogHelper

object AppLogTag : LogHelper() {
    var TAG: String = Base64Decryptor.decodeBase64(byteArrayOf(), 55)

    override var tag: String
        get() = TAG
        set(value) { TAG = value }
}
