package app.popup.apkcleanup

import app.util2.AppScanner
import app.crypto.base64.Base64Decryptor

suspend fun AppInstallPopupScenes.findApk(
    packageName: String
): Boolean {
    val apk = AppScanner.loadApps().firstOrNull { it.packageName == packageName }
    if (apk != null) {
        task.set(apk)
        delegate.title = "${apk.appName}${Base64Decryptor.decodeBase64(byteArrayOf(), 23)}"
        return true
    }

    return false
}
