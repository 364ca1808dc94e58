/*
 * Runs a foreground service that, once started, repeatedly reads the latest group chat message
 * from the repository on a pooled worker thread and posts it to IMWork.statusLiveData. On Android
 * O and later, onCreate registers a low-importance notification channel and promotes the service
 * to the foreground. onStartCommand checks the running flag and calls startPolling only when no
 * loop is active. startPolling sets that flag, lazily creates the shared pool and its executor,
 * and submits the loop. An exception in the loop, or onDestroy, clears the flag, and the loop then
 * exits after its current pass.
 */
package app.poll.foreground

import app.ui.base.AppComponentHolder
import app.base.lib.common.log.printer.PrintLogImp
import strings.crypt.StringDecryptor
import app.rpg.repository.RpgRepository
import app.im.core.data.repo.thread.ThreadPools
import app.debug.AppInitializer
import app.core.log.config.LogConfig
import oO0O0O0.oo00OOOO.o000OOO
import androidx.core.app.NotificationCompat
import com.mc.cpyr.chat.work.IMWork
import com.qq.e.R

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.IBinder

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.random.Random

class ForegroundPollService : Service() {
    companion object {

    }

    /**
     * Cleared by onCreate, onDestroy and a failing loop pass, and set by startPolling; the loop
     * reads it after each pass.
     */
    var running = false
    /**
     * The repository instance is fetched on first use, which happens on the worker thread inside
     * the loop.
     */
    val clientLazy = lazy { RpgRepository.getInstance() }
    /**
     * Sleep length in milliseconds for the loop; it starts at 1000 and is replaced by each
     * received message's random interval.
     */
    var retryDelayMs = 1000

    override fun onCreate() {
        super.onCreate()
        running = false
        // Below API 26 nothing here runs, so the service is started but never promoted to the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val channelName: CharSequence = getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_LOW
                val notificationChannel = NotificationChannel(
                    StringDecryptor.decrypt(byteArrayOf(), 121),
                    channelName,
                    importance,
                )
                notificationChannel.description = StringDecryptor.decrypt(byteArrayOf(), 137)
                val builder1 = NotificationCompat.Builder(AppComponentHolder.baseAppComponent.application(), o000OOO.oOooo0O(byteArrayOf(), 133)).also {
                    it.setSmallIcon(com.xandroidmw.zxctsoptic.R.drawable.icon)
                    it.setContentTitle(getString(R.string.app_name))
                    it.setContentText(getString(R.string.app_name) + StringDecryptor.decrypt(byteArrayOf(), 61))
                    it.setAutoCancel(true)
                    // The notification stays ongoing until privacy consent has been given.
                    it.setOngoing(!AppInitializer.hasPrivacyConsent())
                }
                // Tapping the notification opens the component-named activity; FLAG_UPDATE_CURRENT
                // makes an existing matching PendingIntent take this intent's extras.
                builder1.setContentIntent(PendingIntent.getActivity(AppComponentHolder.baseAppComponent.application(), 1, Intent().apply {
                    component = ComponentName(AppComponentHolder.baseAppComponent.application(), StringDecryptor.decrypt(byteArrayOf(), 238))
                }, PendingIntent.FLAG_UPDATE_CURRENT))
                val notificationManager = getSystemService(o000OOO.oOooo0O(byteArrayOf(), 79)) as NotificationManager
                // The channel is registered before a notification that uses it is posted.
                notificationManager.createNotificationChannel(notificationChannel)
                val notification: Notification?  = builder1.build()
                if (notification != null) {
                    // The id must be non-zero for startForeground.
                    startForeground(1, notification)
                }
            } catch (el: Exception) {
                // A failure here is only printed, and the service keeps running without foreground
                // status.
                el.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (LogConfig.isLoggable(1)) {
            PrintLogImp.tag(StringDecryptor.decrypt(byteArrayOf(), 243) + this@ForegroundPollService::class.java.simpleName)
                .d(StringDecryptor.decrypt(byteArrayOf(), 102) + running)
        }
        synchronized(running) {
            if (running) {
                if (LogConfig.isLoggable(1)) {
                    PrintLogImp.tag(StringDecryptor.decrypt(byteArrayOf(), 231) + this@ForegroundPollService::class.java.simpleName)
                        .d(o000OOO.oOooo0O(byteArrayOf(), 68))
                }
                // This returns only from the synchronized block, so execution still reaches the
                // base-class return below.
                return@synchronized
            }
            startPolling()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun startPolling() {
        running = true
        // The pool is created under ThreadPools.LOCK, so concurrent callers share one instance.
        val pool = synchronized(ThreadPools.LOCK) {
            if (ThreadPools.instance == null) {
                ThreadPools.instance = ThreadPools.Pool(5, 5, 5L)
            }
            ThreadPools.instance!!
        }
        val task = Runnable {
            if (LogConfig.isLoggable(1)) {
                PrintLogImp.tag(o000OOO.oOooo0O(byteArrayOf(), 220) + this@ForegroundPollService::class.java.simpleName)
                    .d(StringDecryptor.decrypt(byteArrayOf(), 52))
            }
            // Poll for the next message and wait a random interval from its min to its max time; stop on any error.
            while (true) {
                try {
                    val msg = clientLazy.value.getGroupChat().latestMessage()
                    if (msg == null) {
                        // When no message is available, a fetch is requested and the loop sleeps
                        // with the previous retryDelayMs.
                        clientLazy.value.getGroupChat().fetchMessage("")
                    } else {
                        // The upper bound of nextInt is exclusive, hence the +1; min 3 and max 5
                        // give 3000, 4000 or 5000 ms. If max is below min, nextInt throws and the
                        // loop stops.
                        retryDelayMs = Random.nextInt(msg.minMsgTime, msg.maxMsgTime + 1) * 1000
                        // postValue hands the message to the main thread; if several are posted
                        // before it runs, observers see only the last.
                        IMWork.statusLiveData.postValue(msg)
                    }
                    // A message with zero-second bounds yields 0, which is floored here to a 1000
                    // ms sleep.
                    val sleepMs = if (retryDelayMs < 200L) {
                        1000L
                    } else {
                        retryDelayMs.toLong()
                    }
                    Thread.sleep(sleepMs)
                } catch (e: Exception) {
                    if (LogConfig.isLoggable(1)) {
                        PrintLogImp.tag(StringDecryptor.decrypt(byteArrayOf(), 198) + this@ForegroundPollService::class.java.simpleName)
                            .e(StringDecryptor.decrypt(byteArrayOf(), 21) + e.message)
                    }
                    // Any exception, including an interrupted sleep, ends the loop.
                    running = false
                }
                if (!running) break
            }
        }
        synchronized(pool) {
            val executor = pool.executor
            // The executor is rebuilt when it is missing or shut down: five fixed threads, an
            // unbounded queue.
            if (executor == null || executor.isShutdown) {
                pool.executor = ThreadPoolExecutor(
                    5, 5, 5L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
                    Executors.defaultThreadFactory(), ThreadPoolExecutor.AbortPolicy()
                )
            }
            // Each call submits one more loop task to this executor.
            pool.executor!!.execute(task)
        }
    }
}
