/*
 * Runs a foreground service that keeps a TimeChangeReceiver registered for date-change broadcasts
 * while the service is alive. The static startService launches it with the call suited to the API
 * level. onStartCommand then moves it to the foreground with a notification. onDestroy drops that
 * notification and unregisters the receiver, matching the registration made in onCreate.
 */
package app.datechange

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import lib.core.app.base.util.log.trackError
import lib.notify.base.helper.NotificationHelper
import app.feature.main.prompt.ui.receiver.TimeChangeReceiver

class DateChangeService : Service() {

    companion object {
        @JvmStatic
        fun startService(context: Context, timeIntent: Intent) {
            try {
                // From API 26 the start must use startForegroundService, which obliges the service
                // to call startForeground soon after; start failures are logged rather than
                // thrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(timeIntent)
                } else {
                    context.startService(timeIntent)
                }
            } catch (e: Exception) {
                e.trackError("error start service.1")
            }
        }
    }

    private val notificationHelper = NotificationHelper()

    private val dateReceiver: TimeChangeReceiver = TimeChangeReceiver()

    override fun onCreate() {
        super.onCreate()
        registerReceiver(dateReceiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        unregisterReceiver(dateReceiver)
    }

    /**
     * Returning null means the service cannot be bound and runs only through a start intent.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            startForeground(33841, notificationHelper.buildNotification())
        } catch (e: Exception) {
            e.trackError("start fg server error")
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
