package app.core.common.main.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.storage2.AppHolder
import com.tz.gg.appproxy.wk.AppAliveWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Schedules the keep-alive work ([AppAliveWork]) and formats the times it logs. */
object AliveScheduler {

    /** Runs [AppAliveWork] once, [delaySeconds] from now, in place of any run still waiting. */
    @JvmStatic
    fun scheduleAppAliveWork(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(AppAliveWork::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(AppHolder.context)
            .enqueueUniqueWork(AppAliveWork::class.java.name, ExistingWorkPolicy.REPLACE, request)
    }

    /** The delay, in seconds from now, for a job to run again [seconds] later (NetworkUpdate's next probe). */
    @JvmStatic
    fun secondsDelta(seconds: Long): Long = seconds

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)
    }
}
