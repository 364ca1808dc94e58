/*
 * Base for package scanners: it holds the shared active and pending flags and builds download
 * tasks from file details.
 */
package app.scan

import app.auth.result.DownloadTask
import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean

abstract class ResultFactory : PackageScanner {
    @JvmField
    val active: AtomicBoolean = AtomicBoolean(true)
    @JvmField
    val pending: AtomicBoolean = AtomicBoolean(false)

    fun createResult(
        width: Int, height: Int, packageName: String,
        description: String? = "", title: String? = "", filePath: String,
        length: Long, localUri: Uri? = null
    ): DownloadTask {
        // A null title or description becomes an empty string, and the argument after them is
        // always 0L here.
        return DownloadTask(
            packageName, width, height, title ?: "", description ?: "",
            0L, length, filePath, localUri = localUri
        )
    }
}
