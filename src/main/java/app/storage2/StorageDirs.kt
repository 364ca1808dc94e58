/*
 * Builds a per-package storage path below the external storage path from decoded segments and the
 * package name. It creates that directory if it is missing and returns the path with a decoded
 * suffix. The value is rebuilt on every read.
 */
package app.storage2

import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.strings.lookup.codes.decoder.StringDecoder
import java.io.File

internal object StorageDirs {

    /**
     * Runs once, the first time the object is used, and the decoded value is discarded.
     */
    init {
        Base64Decryptor.decodeBase64(byteArrayOf(), 223)
    }

    @JvmStatic
    val storageDir: String
        get() {
            val pkgName = AppInitializer.packageName
            var storagePath = StringDecoder.decodeString(byteArrayOf(), 77)

            val ePath = FileUtils.externalStoragePath

            // With no external storage path, the prefix becomes empty.
            storagePath = if (ePath.isNotEmpty()) {
                StringBuilder(ePath).append(File.separatorChar).append(storagePath).append(File.separatorChar)
                    .append(Base64Decryptor.decodeBase64(byteArrayOf(), 135)).toString()
            } else {
                ""
            }

            // With an empty prefix, only the decoded segment is left, so the path no longer sits
            // below external storage or the package name.
            storagePath = (if (storagePath.isNotEmpty()) storagePath + File.separatorChar + pkgName else "") +
                Base64Decryptor.decodeBase64(byteArrayOf(), 59)

            val storageDir = File(storagePath)
            // The mkdirs result is ignored, so the path is returned even when the directory could
            // not be made.
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            // The suffix is added after the directory is created, so it is not part of what mkdirs
            // made.
            return storagePath + Base64Decryptor.decodeBase64(byteArrayOf(), 149)
        }
}
