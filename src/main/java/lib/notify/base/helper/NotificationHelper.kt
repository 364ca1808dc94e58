/*
 * Builds the ongoing notification for the app's foreground service, named after the app's label
 * with its icon. On Android 8 and later it creates the low-importance channel first.
 */
package lib.notify.base.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ui.base.AppComponentHolder

/** Builds the ongoing notification a foreground service of the app shows (its channel made first). */
class NotificationHelper {

    /**
     * Read on each call from the holder that the Application base fills in attachBaseContext, so
     * it is only ready after the app has attached.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.getContext()

    fun buildNotification(): Notification {
        val appInfo = context.applicationInfo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists keeps that channel, so this can run on
            // every call.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.packageManager.getApplicationLabel(appInfo), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Before Android 8 the builder ignores the channel id.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(appInfo.icon)
            .setContentTitle(context.packageManager.getApplicationLabel(appInfo))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "foreground"
    }
}
