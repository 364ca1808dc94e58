/*
 * When an activity is destroyed and LifecycleMonitor reports no remaining activities, copies the
 * xlog files into a "logs" folder under the external cache directory. LogDumpTask is throttled to
 * a 60-second window. On the IO dispatcher it flushes xlog and checks the target folder. It closes
 * the appender under the write lock of VLog.IMPL_LOCK, then copies each .xlog file that is missing
 * or newer at the target. It reopens logging in a finally block and logs the elapsed time. One
 * task instance per callbacks object keeps the throttle state shared across calls.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.AnyThread
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker as VLog
import app.crypto.base64.Base64Decryptor
import app.lifecycle.LifecycleMonitor
import app.strings.lookup.codes.decoder.StringDecoder
import app.util.Throttle
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

class LogDumpCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val lifecycleCallbacks = LifecycleMonitor.getInstance()
        // Only the destroy of the last remaining activity triggers a dump.
        if (lifecycleCallbacks.activityCount.get() == 0) {
            dumpTask.run()
        }
    }

    val dumpTask = LogDumpTask()

    /**
     * 把 xlog 文件拷贝到可查看的目录
     */
    @AnyThread
    class LogDumpTask : Runnable {
        val throttle = Throttle()

        override fun run() {
            // Any result other than -1L from tryAcquire with a 60000 ms window lets the dump go
            // ahead; otherwise nothing runs.
            if (throttle.tryAcquire(60000L) != -1L) {
                // GlobalScope keeps the copy running after the last activity is gone, because it
                // is not bound to any component.
                GlobalScope.launch(Dispatchers.IO) {
                    val marker = Base64Decryptor.decrypt(byteArrayOf(), 214)
                    val now = System.currentTimeMillis()
                    @Suppress("PrivateApi")

                    val ctx = AppComponentHolder.baseAppComponent.context()
                    // 默认日志目录
                    @Suppress("SpellCheckingInspection")
                    val logDirD = File(ctx.filesDir, "")
                    // 可查看的日志目录路径
                    val cacheLogDir = File(File(ctx.externalCacheDir, "logs"), "")
                    // mkdirs can fail, so existence and directory type are checked again
                    // afterwards. On failure a message goes to stdout, copying is skipped, and the
                    // elapsed time is still logged.
                    if (!cacheLogDir.exists()) {
                        cacheLogDir.mkdirs()
                    }
                    if (!cacheLogDir.exists() || !cacheLogDir.isDirectory) {
                        System.out.println("Dump xlog error. 'd' dir not found")
                    } else {
                        // 强制输出日志
                        Log.appenderFlushSync(true)

                        // listFiles returns null when the folder is unreadable or not a directory;
                        // isNullOrEmpty treats that the same as no files.
                        val logFiles = logDirD.listFiles { pathname -> pathname.name.endsWith(".xlog") }
                        if (!logFiles.isNullOrEmpty()) {
                            // Holding the write lock excludes holders of the read lock while the
                            // appender is closed.
                            VLog.IMPL_LOCK.writeLock().withLock {
                                // Closing the appender keeps the source files from changing while
                                // they are copied.
                                Log.appenderClose()
                                try {
                                    logFiles.forEach {
                                        val cacheLogFile = File(cacheLogDir, it.name)
                                        // A target modified at 1000 with a source at 2000 is
                                        // recopied; equal times skip the file.
                                        if (!cacheLogFile.exists() || cacheLogFile.lastModified() < it.lastModified()) {
                                            try {
                                                var source: BufferedSource? = null
                                                var sink: BufferedSink? = null
                                                try {
                                                    source = it.source().buffer()
                                                    sink = cacheLogFile.sink().buffer()
                                                    sink.writeAll(source)
                                                    sink.flush()
                                                } catch (e: Throwable) {
                                                    source?.close()
                                                    sink?.close()
                                                    throw e
                                                }
                                                // Both streams are non-null here because the try
                                                // block finished without throwing.
                                                source!!.close()
                                                sink!!.close()
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } finally {
                                    // Logging is reopened even if copying threw; a null reinitXlog
                                    // skips this.
                                    VLog.reinitXlog?.run()
                                }
                            }
                        }
                    }
                    // Cost covers the flush, the directory checks and the copying.
                    val cost = System.currentTimeMillis() - now

                    VLog.scoped(StringDecoder.decode(byteArrayOf(), 33)).info(
                        "[$marker${Base64Decryptor.decrypt(byteArrayOf(), 111)}$cost${Base64Decryptor.decrypt(byteArrayOf(), 111)}"
                    )
                }
            }
        }

    }
}
