/*
 * Keeps three LiveData strings for time, date and weekday current by formatting one shared
 * Calendar with ClockFormats patterns. Construction refreshes once and then registers a broadcast
 * receiver whose matching intents refresh again. perform and stop toggle that registration through
 * an AtomicBoolean, so repeated calls neither register twice nor unregister an absent receiver.
 */
package app.clock

import app.crypto.base64.Base64Decryptor
import app.deeplink.Action
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder
import app.log.ErrorTracker
import core.viewmodel.OnboardingFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockWidget : OnboardingFragment(), Action {
    val logger = ErrorTracker.createLogger(Base64Decryptor.decrypt(byteArrayOf(), 145))
    val formats = ClockFormats()
    val timeText = MutableLiveData<CharSequence>()
    val dateText = MutableLiveData<CharSequence>()
    val weekdayText = MutableLiveData<CharSequence>()
    val currentCalendar = MutableLiveData<Calendar>()
    /**
     * Created on the first refreshTime and posted once to currentCalendar; later refreshes mutate
     * this same object.
     */
    val calendar: Calendar by lazy {
        val instance = Calendar.getInstance()
        currentCalendar.postValue(instance)
        instance
    }
    /**
     * True while timeReceiver is registered.
     */
    val registered = AtomicBoolean()

    val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only intents whose action equals one of these two decoded strings trigger a refresh;
            // any other intent is ignored.
            if (StringDecoder.decode(byteArrayOf(), 112) == intent.action || StringDecoder.decode(byteArrayOf(), 34) == intent.action) {
                refreshTime()
            }
        }
    }

    // Runs after the receiver exists, since perform() registers it.
    init {
        refreshTime()
        perform()
    }

    override fun stop() {
        // Only the first stop after a registration unregisters; later calls skip
        // unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
        // registered.
        if (registered.compareAndSet(true, false)) {
            appContext().unregisterReceiver(timeReceiver)
            logger.log(StringDecoder.decode(byteArrayOf(), 156))
        }
    }

    override fun perform() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(byteArrayOf(), 189))
            filter.addAction(Base64Decryptor.decrypt(byteArrayOf(), 140))
            appContext().registerReceiver(timeReceiver, filter)
            logger.log(Base64Decryptor.decrypt(byteArrayOf(), 104))
        }
    }
    fun refreshTime() {
        // The same Calendar is assigned again so observers are notified even though the reference
        // does not change.
        calendar.timeInMillis = System.currentTimeMillis()
        currentCalendar.value = calendar
        timeText.value = DateFormat.format(formats.timePattern, calendar)
        dateText.value = DateFormat.format(formats.datePattern, calendar)
        weekdayText.value = DateFormat.format(formats.weekdayPattern, calendar)
    }
}
