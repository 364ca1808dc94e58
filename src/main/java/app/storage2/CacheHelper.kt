/*
 * File helpers that pick a cache directory, hash strings to hex, and delete files or whole
 * directory trees. The external cache directory is used when present, otherwise the internal one.
 * Path deletion goes through delete(File), which sends directories to deleteRecursively and counts
 * a missing plain path as already deleted.
 */
package app.storage2

import android.content.Context
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CacheHelper {
    fun getCacheDir(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }

    fun md5(value: String): String {
        // Empty input comes back unchanged rather than hashed.
        if (value.isEmpty()) return value

        try {
            // The algorithm name comes from a decoded string, and an unknown name ends in the
            // fallback below.
            val digest = MessageDigest.getInstance(Base64Decryptor.decodeBase64(byteArrayOf(), 212))
            val result = digest.digest(value.toByteArray(Charsets.UTF_8))
            val buffer = StringBuffer()
            for (b in result) {
                // Masking with 0xff stops negative bytes sign-extending, so byte -1 gives "ff" and
                // not "ffffffff".
                val temp = Integer.toHexString(b.toInt() and 0xff)
                // A decoded string goes in front of one-digit values, so byte 0x0a gets a prefix
                // before "a".
                if (temp.length == 1) buffer.append(StringDecoder.decodeString(byteArrayOf(), 198))
                buffer.append(temp)
            }
            return buffer.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // On any caught failure the caller gets the original text back, not a digest.
        return value
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun toFile(paths: String?): File? {
        // Null or empty input gives null, which makes delete(String) return false.
        return if (paths.isNullOrEmpty()) null else File(paths)
    }

    fun deleteRecursively(f: File): Boolean {
        if (!f.exists()) return true
        // A plain file returns false here, so files must go through delete(File).
        if (!f.isDirectory) return false
        // When listFiles returns null, the children are skipped and only the final delete decides
        // the result.
        val files = f.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    // Stops at the first failure, leaving the tree partly deleted.
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) return false
                }
            }
        }
        return f.delete()
    }

    fun delete(file: File?): Boolean {
        return if (null == file) false else if (file.isDirectory) deleteRecursively(file) else !file.exists() || file.isFile && file.delete()
    }
}
