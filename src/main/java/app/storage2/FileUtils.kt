/*
 * Builds storage paths and deletes files or whole directory trees. Deletion can start from a name
 * or from a File. A name is first turned into a File. Plain files are deleted directly.
 * Directories go through a depth-first pass that removes their children before the directory
 * itself.
 */
package app.storage2

import android.os.Environment

import java.io.File

import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder

object FileUtils {
    fun getDirectoryPath(directoryTo: String): String {
        // The builder holds base, separator, second segment, separator, directoryTo and separator.
        // A directoryTo of "logs" therefore ends as ".../logs/", with a trailing separator. The
        // returned String is what BuilderStringDecoder.appendDecoded gives back for that builder.
        return BuilderStringDecoder.appendDecoded(
            byteArrayOf(),
            237,
            StringBuilder()
                .append(Base64Decryptor.decodeBase64(byteArrayOf(), 41))
                .append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 78))
                .append(File.separatorChar)
                .append(directoryTo)
                .append(File.separatorChar)
        )
    }

    fun getExternalStoragePath(): String {
        // Returns the external storage root only when its state equals the decoded value.
        // Otherwise it returns an empty string.
        if (Environment.getExternalStorageState() == Base64Decryptor.decodeBase64(byteArrayOf(), 254)) {
            val path = Environment.getExternalStorageDirectory()
            return path.absolutePath
        }

        return ""
    }

    fun delete(name: String?): Boolean {
        // A null or empty name yields no File, so the call returns false.
        val toFile = toFile(name)
        return delete(toFile)
    }

    fun toFile(name: String?): File? {
        return if (name.isNullOrEmpty().not()) File(name) else null
    }

    // A missing file counts as deleted; directories are removed with their contents.
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) return deleteRecursively(file)

        // An existing entry that is neither a file nor a directory is left alone and reported as
        // false.
        if (file.exists()) {
            if (file.isFile) return file.delete()
            return false
        }

        return true
    }

    fun deleteRecursively(file: File): Boolean {
        if (file.exists().not()) return true
        if (file.isDirectory.not()) return false
        // A null listing is treated as empty. The first child that fails to delete stops the loop,
        // and later children stay in place.
        for (name in file.listFiles() ?: arrayOf()) {
            if (name.isFile) {
                if (!name.delete()) {
                    return false
                }
            } else if (name.isDirectory && !deleteRecursively(name)) {
                return false
            }
        }

        // This succeeds only if the directory is now empty. Entries that are neither files nor
        // directories stay behind and make it fail.
        return file.delete()
    }
}
