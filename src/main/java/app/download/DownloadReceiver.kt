package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The downloader's completion receiver: when the DownloadManager says a download ended, it notes the
 * download as ended and logs how it ended (done, or its status); a click on a download's notification
 * opens the list of downloads.
 */
class DownloadReceiver(val context: Context) : BroadcastReceiver() {

    val registered = AtomicBoolean(false)

    /** Ids of the downloads seen to end, in order. */
    val completed = ArrayList<Long>()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
            val view = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(view)
            } catch (e: Exception) {
                DownloadService.logger.warn("no activity shows the downloads")
            }
            return
        }
        // the end of a download: the actions the downloader registers carry the download's id
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (id < 0) return
        val task = DownloadService.getDownloadTask(id)
        completed.add(id)
        if (task != null && task.code == DownloadManager.STATUS_SUCCESSFUL) {
            DownloadService.logger.info("download $id done: ${task.url}")
        } else {
            DownloadService.logger.warn("download $id ended: $task")
        }
    }
}
