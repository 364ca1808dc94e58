/*
 * Opens a private SharedPreferences file whose name comes from Base64Decryptor. PrefsStore calls
 * it once to build its preferences.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences

import app.crypto.base64.Base64Decryptor

class PrefsProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppHolder.application.getSharedPreferences(Base64Decryptor.decodeBase64(byteArrayOf(), 229), Context.MODE_PRIVATE)
    }
}
