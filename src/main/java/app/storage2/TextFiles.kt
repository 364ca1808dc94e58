/*
 * Writes and reads whole text files by absolute path and logs each call through AppLogTag.
 * writeText creates missing parent directories and the file, then overwrites its contents.
 * readText first checks that the path exists on disk. On API 29 and later it also accepts the path
 * if the content resolver can open it as a URI, and then decodes the file's bytes with a decoded
 * charset name. Failures print a stack trace and come back as false or null.
 */
package app.storage2

import android.net.Uri
import android.os.Build
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object TextFiles {

    init {
        Base64Decryptor.decodeBase64(byteArrayOf(), 239)
    }

    /**
     * 写入文件
     */
    @JvmStatic
    fun writeText(absolutePath: String, text: String): Boolean {
        AppLogTag.info(StringDecoder.decodeString(byteArrayOf(), 185), StringDecoder.decodeString(byteArrayOf(), 161) + absolutePath)

        // An empty path is refused before any file is touched.
        if (absolutePath.isEmpty()) {
            AppLogTag.error(Base64Decryptor.decodeBase64(byteArrayOf(), 96), StringDecoder.decodeString(byteArrayOf(), 22))
            return false
        }

        val fos: FileOutputStream

        val file = File(absolutePath)

        if (!file.exists()) {
            val dirs = file.parentFile
            // The mkdirs result is ignored, and a failure shows up when createNewFile throws.
            dirs?.mkdirs()

            try {
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        try {
            // Passing false truncates an existing file, so old content is replaced, not appended
            // to.
            fos = FileOutputStream(file, false)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        try {
            // Kotlin's toByteArray encodes as UTF-8.
            fos.write(text.toByteArray())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                // Close runs on both the success and failure paths, and a close error does not
                // change the returned value.
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 获取文件内容
     */
    @JvmStatic
    fun readText(absolutePath: String): String? {
        AppLogTag.info(Base64Decryptor.decodeBase64(byteArrayOf(), 82), StringDecoder.decodeString(byteArrayOf(), 181) + absolutePath)

        if (absolutePath.isEmpty()) {
            AppLogTag.error(Base64Decryptor.decodeBase64(byteArrayOf(), 242), Base64Decryptor.decodeBase64(byteArrayOf(), 215))
            return null
        }

        var fin: FileInputStream? = null

        val file = File(absolutePath)

        // Read before any check, so an unset Application throws here, outside the try blocks.
        val context = AppHolder.context

        var exists = file.exists()

        if (!exists) {
            val filePath = file.absolutePath
            val tmpFile = CacheHelper.toFile(filePath)
            if (null != tmpFile) {
                if (tmpFile.exists()) exists = true
                else if (Build.VERSION.SDK_INT >= 29/*Build.VERSION_CODES.Q*/) {
                    try {
                        val fileUri = Uri.parse(filePath)
                        val resolver = context.contentResolver
                        resolver.openAssetFileDescriptor(fileUri, StringDecoder.decodeString(byteArrayOf(), 150))?.run {
                            try {
                                this.close()
                            } catch (ignore: IOException) {
                            }
                            exists = true
                        }
                    } catch (ignore: FileNotFoundException) {
                    }
                }
            }
        }

        if (!exists) {
            AppLogTag.error(StringDecoder.decodeString(byteArrayOf(), 176), StringDecoder.decodeString(byteArrayOf(), 237))
            return null
        }

        try {
            fin = FileInputStream(file)
            // The buffer is sized from available() and filled by a single read call.
            val contents = ByteArray(fin.available())
            fin.read(contents)
            // An unsupported charset name throws and is caught, so the method returns null.
            return String(contents, Charset.forName(Base64Decryptor.decodeBase64(byteArrayOf(), 47)))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                fin?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
