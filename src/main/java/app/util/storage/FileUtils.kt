/*
 * Path and file helpers that build a cache directory path, read the external storage root, total a
 * directory's size and delete files or directory trees. String paths become File objects through
 * the toFile extension, which turns a null or empty string into null. Both delete overloads hand
 * directories to deleteRecursively.
 */
package app.util.storage

import android.os.Environment
import app.crypto.text.BuilderDecoder
import com.common.text.codec.bytes.ByteDecoder
import java.io.File
import app.strings.lookup.codes.decoder.StringDecoder

internal object FileUtils {
    
    fun delete(path: String?): Boolean = delete(path.toFile)
    
    fun getCacheDirectory(dirNameProvider: String): String {
        // Each part, including dirNameProvider, is followed by a separator before BuilderDecoder
        // finishes the result.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 70)).append(File.separatorChar)
            .append(ByteDecoder.decode(byteArrayOf(), 216)).append(File.separatorChar)
            .append(dirNameProvider).append(File.separatorChar)
        return BuilderDecoder.decodeInto(byteArrayOf(), 178, builder)
    }
    
    val String?.toFile: File?
        get() = if (this != null && length > 0) File(this) else null
    
    fun getFolderSize(file: File): Long {
        // Missing paths, plain files and directories that list as empty or cannot be listed all
        // count as 0 bytes.
        if (!file.exists() || !file.isDirectory) return 0
        var size: Long = 0
        val files = file.listFiles()
        if (files?.isEmpty() == true) return 0
        files?.forEach {
            size += if (it.isDirectory) getFolderSize(it) else it.length()
        }
        return size
    }
    
    fun getExternalStoragePath(): String {
        var path = ""
        if (Environment.getExternalStorageState() == ByteDecoder.decode(byteArrayOf(), 91)) {
            path = Environment.getExternalStorageDirectory().absolutePath
        }
        return path
    }
    
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // A non-directory counts as deleted if it is already absent; otherwise true comes back
        // only when it is a regular file and the delete succeeds.
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else !file.exists() || file.isFile && file.delete()
    }
    
    // Only directories are handled here; a missing path counts as deleted.
    fun deleteRecursively(f: File): Boolean {
        if (!f.exists()) return true
        if (!f.isDirectory) return false
        val files = f.listFiles()
        if (files?.isEmpty() == true) return f.delete()
        files?.forEach {
            if (it.isFile) {
                // The first failure returns false at once, and entries deleted before it stay
                // deleted.
                if (!it.delete()) return false
            } else if (it.isDirectory) {
                if (!deleteRecursively(it)) return false
            }
        }
        return f.delete()
    }
}
