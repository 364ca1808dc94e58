/*
 * Opens ARouter paths with one string extra under a decoded key; navigateTo reuses this with a
 * decoded fixed path and passes destPackage as the value.
 */
package app.permission.ui

import android.content.Context
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter

fun navigateWithParam(context: Context, path: String, param: String) {
    ARouter.getInstance().build(path)
        .withString(Base64Decryptor.decrypt(byteArrayOf(), 143), param)
        .navigation(context)
}

fun navigateTo(context: Context, destPackage: String) {
    navigateWithParam(context, Base64Decryptor.decrypt(byteArrayOf(), 123), destPackage)
}
