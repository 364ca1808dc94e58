/*
 * Enqueues a one-time NetworkUpdate worker under a fixed unique work name, with an optional
 * initial delay and a tag. Because REPLACE is used, each call discards any earlier request still
 * held under that name. The isEnabled flag is read by BaseBindingDialogFragment.show, which skips
 * showing dialogs when it is false.
 */
package app.work.network

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base.AppComponentHolder
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import oO0O0O0.oo00OOOO.o000OOO

/**
 * 调度 [NetworkUpdate] 工作任务。
 */
object NetworkUpdateScheduler {

    /**
     * Volatile, so a change made on one thread is seen by threads that read it later.
     */
    @JvmField
    @Volatile
    var isEnabled: Boolean = true

    /**
     * Resolved on every access, so the component holder must be set up before scheduleUpdate runs.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.applicationContext()

    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val requestBuilder = OneTimeWorkRequest.Builder(
            NetworkUpdate::class.java
        )

        // A zero or negative delay leaves the request with no initial delay, so it may run as soon
        // as constraints allow.
        if (delaySeconds > 0L) {
            requestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        val tag = o000OOO.oOooo0O(byteArrayOf(), 0x15)
        requestBuilder.addTag(tag)

        val request = requestBuilder.build()

        // Calling scheduleUpdate(30) and then scheduleUpdate(5) leaves only the 5-second request
        // queued.
        val workName = Base64Decryptor.decodeBase64(byteArrayOf(), 0x7B)
        WorkManager.getInstance(context).enqueueUniqueWork(
            workName,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
