package common.kit.base.work.schedule

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.storage2.AppHolder
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.concurrent.TimeUnit

/** Schedules the SDK hook work ([SdkMMCWork]). */
object WorkScheduler {

    /** Runs [SdkMMCWork] once, [delaySeconds] from now, in place of any run still waiting. */
    @JvmStatic
    fun scheduleAfter(delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(SdkMMCWork::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(AppHolder.context)
            .enqueueUniqueWork(SdkMMCWork::class.java.name, ExistingWorkPolicy.REPLACE, request)
    }
}
