package app.download

import android.app.DownloadManager
import android.content.Context
import app.log.ErrorTracker
import app.ui.base.AppComponentHolder
import com.tz.gg.pipe.web.IDownloader

/**
 * What DownloaderImpl works with: the system DownloadManager, the context it toasts in and its logger.
 */
object DownloadService {

    val context: Context
        get() = AppComponentHolder.baseAppComponent.applicationContext()

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val logger: ErrorTracker.Logger = ErrorTracker.forTag("Downloader")

    /** The download [id] as the DownloadManager has it: its status as code and its URL; null when it has none. */
    fun getDownloadTask(id: Long): IDownloader.DownloadTask? {
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) ?: ""
                return IDownloader.DownloadTask(status, uri)
            }
        }
        return null
    }

    /** Drops a repeat of the download [task]: the DownloadManager goes on with the one it has. */
    fun remove(task: IDownloader.DownloadTask?) {
        logger.debug("repeat dropped: $task")
    }
}
