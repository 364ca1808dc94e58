/*
 * Finds files under external storage whose names end with a decoded suffix and describes each one
 * as a FileItem. loadApps picks the root, and collectFiles walks it depth-first with a NameFilter.
 * Each match is logged, then read through ApkUtils for its label, icon and package name, with its
 * timestamp and size taken from the file.
 */
package app.util2

import app.base.common.util.ApkUtils
import app.base.common.util.FileSizeFormatter
import app.ui.base.AppComponentHolder
import app.cache.dao.FileItem
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Environment

import java.io.File
import java.io.FileFilter

object AppScanner {

    init {
        Base64Decryptor.decode(byteArrayOf(), 58)
    }

    // Accepts directories and files whose name ends with the pattern, ignoring case
    class NameFilter(val pattern: String) : FileFilter {
        /**
         * Directories always pass so the walk can descend into them; with pattern "abc", "A.ABC"
         * passes and "a.txt" fails.
         */
        override fun accept(file: File?): Boolean {
            if (file == null) return false;
            if (!file.isDirectory && !file.name.endsWith(pattern, ignoreCase = true)) return false
            return true
        }
    }

    /**
     * Null or missing inputs add nothing; a regular file is added without consulting the filter,
     * which only screens a directory's children.
     */
    fun collectFiles(list: MutableList<File>, file: File?, filter: FileFilter) {
        if (file == null || !file.exists()) return

        if (file.isFile) {
            list.add(file)
            return
        }

        // listFiles returns null when the entry cannot be listed, and the ?. then skips it.
        val files = file.listFiles(filter)
        files?.forEach { collectFiles(list, it, filter) }
    }

    fun loadApps(): List<FileItem> {
        var path = ""
        // The root is the external storage directory only when its state is MEDIA_MOUNTED.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            path = externalStorageDirectory.absolutePath
        }
        val mutableList = mutableListOf<File>()
        collectFiles(mutableList, File(path), NameFilter(StringDecoder.decode(byteArrayOf(), 107)))
        return mutableList.map {
            LogHelper.log(
                StringDecoder.decode(byteArrayOf(), 179),
                StringDecoder.decode(byteArrayOf(), 239) + it.path
            )
            val filePath = it.path

            val labelContext: Context = AppComponentHolder.baseAppComponent.application()
            // Each of the three lookups is null-checked on its own: a null result gives an empty
            // label, a null icon or an empty package name.
            val labelInfo = ApkUtils.getApkInfo(labelContext, filePath)
            val appName =
                if (labelInfo != null) labelContext.packageManager.getApplicationLabel(labelInfo).toString() else ""

            val iconContext: Context = AppComponentHolder.baseAppComponent.application()
            val iconInfo = ApkUtils.getApkInfo(iconContext, filePath)
            val applicationIcon: Drawable? =
                if (iconInfo != null) iconContext.packageManager.getApplicationIcon(iconInfo) else null

            val application: Application = AppComponentHolder.baseAppComponent.application()
            val packageInfo = ApkUtils.getApkInfo(application, filePath)
            // A non-null result whose packageName is null also yields an empty string.
            val packageName = if (packageInfo != null) packageInfo.packageName ?: "" else ""

            // The size is kept both as raw bytes and as text from FileSizeFormatter.
            FileItem(
                appName = appName,
                packageName = packageName,
                path = filePath,
                lastModify = it.lastModified(),
                icon = applicationIcon,
                length = it.length(),
                lengthStr = FileSizeFormatter.formatSize(it.length())
            )
        }
    }

    fun delete(context: Context, filePath: String) {
    }
}
