/*
 * Computes a count from the time of day and publishes it through statusText. On creation it
 * subscribes to the loader's record stream on the io scheduler. ResultConsumer and ErrorHandler
 * then update screenState and call refreshStatus. It also launches a loop that calls refreshStatus
 * every 30 seconds. refreshStatus reads the current hour and minute, logs them, and maps them to a
 * count.
 */
package app.signin.timer

import app.base.viewmodel.BaseViewModel
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import androidx.lifecycle.MutableLiveData
import app.log.ErrorTracker
import app.signin.record.SignInRecord
import app.viewmodel.loader.MessageViewModelLoader
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Calendar

class StatusViewModel : BaseViewModel() {
    private val stateHolder by lazy { MessageViewModelLoader() }

    val titleText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val enabledLiveData = MutableLiveData<Boolean>()

    /**
     * Starts empty with running false, so refreshes made before the loader emits add nothing for
     * the running flag.
     */
    var screenState = SignInRecord(ArrayList(), false)

    /**
     * Built on first access; an invalid pattern is logged and yields null, so users of this value
     * must handle null.
     */
    internal val dateFormat by lazy {
        try {
            SimpleDateFormat(StringDecoder.decode(ByteArray(0), 174))
        } catch (e: Exception) {
            ErrorTracker.logger(StringDecoder.decode(ByteArray(0), 199))
                .error(Base64Decryptor.decrypt(ByteArray(0), 15) + e.message)
            null
        }
    }

    fun refreshStatus() {
        var count = if (screenState.running) 1 else 0
        val instance = Calendar.getInstance()
        val hour = instance.get(Calendar.HOUR_OF_DAY)
        val minute = instance.get(Calendar.MINUTE)
        val logger = ErrorTracker.logger(StringDecoder.decode(ByteArray(0), 199))
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(ByteArray(0), 26, builder, hour)
        logger.info(
            builder.append(StringDecoder.decode(ByteArray(0), 171)).append(minute).append(']').toString()
        )
        // early morning shows zero, morning grows with the time of day (by one a minute from 6000 at six)
        when(hour) {
            0, 1, 2, 3, 4, 5 -> {
                count = 0
            }
            6, 7, 8 -> {
                // For example, 7:30 with running true gives 1 + 60 + 30 + 6000 = 6091.
                count += (hour - 6) * 60 + minute + 6000
            }
            else -> {
                // From nine onward the count is constant: 6201, or 6202 when running.
                count += 6200 + 1
            }
        }
        val builder1 = StringBuilder()
        BuilderStringDecoder.appendDecoded(ByteArray(0), 82, builder1, count)
        statusText.value = builder1.append(StringDecoder.decode(ByteArray(0), 239)).toString()
    }

    init {
        postEvent( stateHolder.createViewModel().subscribeOn(Schedulers.io()).subscribe(
            ResultConsumer(this), ErrorHandler(this))
        )
        launchInScope{
            // 3001 passes of 30 seconds, about 25 hours, after which this loop stops refreshing.
            for (i in 0..3000) {
                delay(1000*30) // wait 30 seconds between refreshes
                refreshStatus()
            }
            println("Coroutine scope is over")
        }
        launchInScope { startTimerCoroutine() }
    }

    companion object

}
