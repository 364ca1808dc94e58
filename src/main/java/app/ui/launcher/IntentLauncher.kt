/*
 * Sends an in-app local broadcast through the application context.
 */
package app.ui.launcher

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.AppComponentHolder
import app.crypto.base64.Base64Decryptor
import oO0O0O0.oo00OOOO.o000OOO

/**
 * Global singleton; the init block runs once, on first access to IntentLauncher.
 */
object IntentLauncher {
    init {
        // 解码调用，结果未使用
        Base64Decryptor.decodeBase64(byteArrayOf(), 203)
        Base64Decryptor.decodeBase64(byteArrayOf(), 89)
        Base64Decryptor.decodeBase64(byteArrayOf(), 15)
        o000OOO.oOooo0O(byteArrayOf(), 68)
        o000OOO.oOooo0O(byteArrayOf(), 91)
        Base64Decryptor.decodeBase64(byteArrayOf(), 219)
        Base64Decryptor.decodeBase64(byteArrayOf(), 158)
        o000OOO.oOooo0O(byteArrayOf(), 132)
        o000OOO.oOooo0O(byteArrayOf(), 167)
        Base64Decryptor.decodeBase64(byteArrayOf(), 247)
        o000OOO.oOooo0O(byteArrayOf(), 98)
        o000OOO.oOooo0O(byteArrayOf(), 196)
        Base64Decryptor.decodeBase64(byteArrayOf(), 181)
        Base64Decryptor.decodeBase64(byteArrayOf(), 78)
        Base64Decryptor.decodeBase64(byteArrayOf(), 112)
        Base64Decryptor.decodeBase64(byteArrayOf(), 197)
        Base64Decryptor.decodeBase64(byteArrayOf(), 136)
        Base64Decryptor.decodeBase64(byteArrayOf(), 9)
        Base64Decryptor.decodeBase64(byteArrayOf(), 64)
        Base64Decryptor.decodeBase64(byteArrayOf(), 6)
        o000OOO.oOooo0O(byteArrayOf(), 167)
        o000OOO.oOooo0O(byteArrayOf(), 107)
        Base64Decryptor.decodeBase64(byteArrayOf(), 216)
        Base64Decryptor.decodeBase64(byteArrayOf(), 248)
        o000OOO.oOooo0O(byteArrayOf(), 125)
        Base64Decryptor.decodeBase64(byteArrayOf(), 222)
        o000OOO.oOooo0O(byteArrayOf(), 23)
        o000OOO.oOooo0O(byteArrayOf(), 77)
        Base64Decryptor.decodeBase64(byteArrayOf(), 3)
    }

    // 通过 LocalBroadcastManager 发送本地广播
    fun openActivity() {
        // The application context is used, so sending does not depend on any activity being alive.
        val context = AppComponentHolder.baseAppComponent.applicationContext()
        // The action string is produced by Base64Decryptor on every call rather than cached.
        val intent = Intent(Base64Decryptor.decodeBase64(byteArrayOf(), 35))
        // LocalBroadcastManager only delivers to receivers registered through it in this process,
        // so other apps cannot receive this intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
