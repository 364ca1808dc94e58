/*
 * Enqueues file downloads through Android's DownloadManager and keeps one record per URL so that a
 * URL is not enqueued twice. init registers a single DownloadReceiver. download derives a key from
 * the URL's hash and looks it up in Crypto.Records. If the lookup is empty, it builds a file name,
 * enqueues the file into the public Downloads folder, stores the returned id under the key and
 * shows a toast. Otherwise it resolves the stored id to a task and removes it. Inside
 * DownloadService.apply, the names downloadManager, logger, getDownloadTask and remove resolve
 * against DownloadService.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.crypto.Crypto
import app.crypto.base64.Base64Decryptor
import app.lifecycle.observeOnce
import app.strings.lookup.codes.decoder.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

@Route(path = "/extsrv/downloader")
class DownloaderImpl: IDownloader {
    /**
     * Set only by init when it gets a non-null context, and checked with isInitialized so that
     * later init calls do nothing.
     */
    lateinit var receiver: DownloadReceiver

    override fun init(context: Context?) {
        if (context != null && !::receiver.isInitialized) {
            receiver = DownloadReceiver(context)
            // Register only once per receiver instance
            if (receiver.registered.compareAndSet(false, true)) {
                val filter = IntentFilter()
                filter.addAction(StringDecoder.decode(byteArrayOf(), 19))
                filter.addAction(Base64Decryptor.decrypt(byteArrayOf(), 187))
                // Registers on the context that was handed to the receiver's constructor.
                receiver.context.registerReceiver(receiver, filter)
            }
        }
    }

    override fun download(url: String) {
        DownloadService.apply {
            val prefix = StringDecoder.decode(byteArrayOf(), 110)
            // The key depends only on String.hashCode, so two URLs with the same hash share one
            // record.
            val urlHash = url.hashCode()
            val key = Crypto.encode(prefix, urlHash.toString())
            // The callback runs once with the stored value. An empty string means no download is
            // recorded for this key.
            Crypto.Records.store().get(key).observeOnce { existId ->
                if (existId.isEmpty()) {
                    val fileName = with(url) {
                        var index = -1
                        var end = -1
                        if (isNotEmpty()) {
                            for ((i, s) in withIndex()) {
                                if (s == '/') {
                                    end = i
                                }
                                if (s == '?') {
                                    index = i
                                    break
                                }
                            }
                            substring(
                                end + 1, if (index != -1) {
                                    index
                                } else {
                                    length
                                }
                            )
                        } else {
                            ""
                        }
                    }
                    val downloadDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                    // Creates the Downloads directory before the request names it as the
                    // destination.
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs()
                    }
                    val remoteUri = Uri.parse(url)
                    val request = DownloadManager.Request(remoteUri)
                        .setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                        )
                        .setTitle(StringDecoder.decode(byteArrayOf(), 84) + key + "]")
                        .setDescription(StringDecoder.decode(byteArrayOf(), 191))
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )
                    val downloadId = downloadManager.enqueue(request)
                    // Stores the id as a string so that the next lookup for this URL takes the
                    // else branch.
                    Crypto.Records.put(key, downloadId.toString())
                    logger.info(
                        Base64Decryptor.decrypt(byteArrayOf(), 198) + key +
                            Base64Decryptor.decrypt(byteArrayOf(), 210) + url +
                            StringDecoder.decode(byteArrayOf(), 11) + downloadId
                    )
                    // Posts the toast to the main dispatcher so it shows on the UI thread,
                    // whichever thread delivered the callback.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(context, StringDecoder.decode(byteArrayOf(), 255), Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // A non-numeric record becomes 0, and so does any id that is not positive.
                    // Both go to the error branch.
                    val existDownloadId = existId.toLongOrNull() ?: 0L
                    if (existDownloadId > 0) {
                        // Looks up the DownloadManager task for the recorded id, logs it, then
                        // removes that task.
                        val task = getDownloadTask(existDownloadId)
                        logger.warn(
                            Base64Decryptor.decrypt(byteArrayOf(), 208) + task +
                                StringDecoder.decode(byteArrayOf(), 71) + key +
                                StringDecoder.decode(byteArrayOf(), 143) + url +
                                Base64Decryptor.decrypt(byteArrayOf(), 83) + existId
                        )
                        remove(task)
                    } else {
                        logger.error(
                            StringDecoder.decode(byteArrayOf(), 28) + key +
                                Base64Decryptor.decrypt(byteArrayOf(), 200) + url +
                                StringDecoder.decode(byteArrayOf(), 133) + existId
                        )
                    }
                }
            }
        }
    }
}
