/*
 * Walks external storage for each key's page records and gathers every file under the resolved
 * paths as download tasks. It then reports one menu item per key with the total size, the first
 * URL, the deduplicated tasks and the installed package's icon. scan drives the run, while
 * collectFiles recurses through directories, adding tasks and passing sizes to a Consumer that
 * scan sums. The inherited pending and active flags gate the run: a pending call clears that flag
 * and does nothing, and clearing active stops the loop before the next key.
 */
package app.scan

import app.core.names.FileNames
import app.crypto.base64.Base64Decryptor
import app.data.dao.model.PageRecord
import app.auth.result.DownloadTask
import app.auth.result.MenuItem
import app.storage2.FileUtils
import app.ui.base.AppComponentHolder
import app.auth.result.Consumer
import app.strings.lookup.codes.decoder.StringDecoder
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import java.io.File

class FileScanner : ResultFactory() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 196)
        }
    }

    /**
     * Recursively adds a task to path for every regular file below user and passes each size to
     * offset; an empty or unlistable directory gets one task with 7 for both dimensions. A
     * non-directory argument is ignored, so a resolved path that is a plain file records nothing.
     */
    fun collectFiles(
        path: MutableList<DownloadTask>,
        user: File,
        release: String,
        value: PageRecord,
        offset: Consumer<Long>,
    ) {
        if (user.isDirectory) {
            val subFiles = user.listFiles()
            // Empty or unreadable directories are recorded as a single entry.
            if (subFiles == null || subFiles.isEmpty()) {

                path.add(
                    createResult(7, 7, release,
                        value.description, user.name, user.path, user.length()
                    )
                )
                // The directory's own length is counted as its size; File.length leaves that value
                // unspecified for directories.
                offset.accept(user.length())
            }
            // A null listing returns here after its entry is recorded; an empty array just skips
            // the loop.
            for (subFile in subFiles ?: return) {
                if (subFile.isDirectory) {
                    collectFiles(path, subFile, release, value, offset)
                } else {
                    val fileSize = subFile.length()
                    offset.accept(fileSize)
                    // Files take the record's width and height, with 0 when either is null.
                    path.add(
                        createResult(
                            value.width ?: 0, value.height ?: 0, release,
                            value.description, subFile.name, subFile.path, fileSize
                        )
                    )
                }
            }
        }
    }

    override fun scan(map: Map<String, List<PageRecord>>, callback: Consumer<MenuItem>, position: Int) {
        var externalStoragePath: String
        // A pending flag skips exactly one call: it is cleared, and nothing is scanned or
        // reported.
        if (pending.get()) {
            pending.set(false)
        } else {
            // Sets active again so a stop from an earlier run does not end this one.
            active.set(true)
            externalStoragePath = FileUtils.getExternalStoragePath()
            // Without an external storage path no name can be resolved, so an error is logged and
            // no items are reported.
            if (externalStoragePath.length == 0) {
                Log.e(Base64Decryptor.decodeBase64(byteArrayOf(), 21),
                    StringDecoder.decode(byteArrayOf(), 222)
                )
                return
            }
            // Each key yields one menu item; the key serves as the package name in tasks and for
            // the icon lookup.
            for ((key, value) in map) {
                if (!active.get()) {
                    return
                }
                val tasks = ArrayList<DownloadTask>()
                var thumbnailUrl = ""
                var fileSize = 0L

                for (pageRecord in value) {
                    // The thumbnail is the first non-null URL among the records; a null URL leaves
                    // it empty, so a later record can fill it.
                    if (thumbnailUrl.length == 0) {
                        thumbnailUrl = pageRecord.url ?: ""
                    }
                    val resolveName = FileNames.resolveName(pageRecord)
                    if (!resolveName.isNullOrEmpty()) {
                        val file = File(externalStoragePath, resolveName)
                        if (file.exists()) {
                            collectFiles(tasks, file, key, pageRecord,
                                object : Consumer<Long> {
                                    override fun accept(value: Long) {
                                        // Sizes add up before deduplication, so two records that
                                        // resolve to the same 5-byte file give fileSize 10 but
                                        // only one task.
                                        fileSize += value
                                    }
                                })
                        }
                    }
                }

                val distinctTasks = ArrayList<DownloadTask>()
                val tempList = ArrayList<DownloadTask>()
                val idSet = HashSet<String>()
                for (task in tasks) {
                    // Keeps the first task for each file path, because HashSet.add returns false
                    // for a path already seen.
                    if (idSet.add(task.filePath)) {
                        tempList.add(task)
                    }
                }

                distinctTasks.addAll(tempList)
                val applicationContext = AppComponentHolder.baseAppComponent.context()
                var icon: Drawable? = null

                // A key that is not an installed package leaves icon null.
                try {
                    icon = applicationContext.packageManager
                        .getPackageInfo(key, 0)
                        .applicationInfo.loadIcon(applicationContext.packageManager)
                } catch (ignored: PackageManager.NameNotFoundException) {
                    // Packages that are not installed have no icon.
                }
                callback.accept(
                    MenuItem(position, thumbnailUrl, key, icon, fileSize, tasks = distinctTasks)
                )
            }
        }
    }

}
