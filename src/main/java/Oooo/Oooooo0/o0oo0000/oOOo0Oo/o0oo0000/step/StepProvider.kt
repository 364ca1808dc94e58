/*
 * Counts the day's steps from a hardware sensor, publishes them through a LiveData and keeps them
 * as JSON in a key-value store. onSensorChanged turns the sensor's cumulative readings into
 * currentSteps, using firstSensorValue and baseSteps as offsets. startStepUpdates runs a repeating
 * 20-second pass that caps the count at stepLimit, writes it into stepRecord, merges that record
 * into stepHistory by calendar day and uploads both. run() rolls the day over by folding the day's
 * count into total and clearing the offsets.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import android.content.Context
import android.content.Intent
import app.datechange.DateChangeService
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.core.base.common.storage.kv.StoredValue as ApiResponse
import app.base.KeyValueStore as PrefsStore
import app.core.base.common.storage.kv.JsonStore as ApiClient
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker as LogFactory
import app.cache.expiry.DateUtils
import app.support.message.text.EncodedMessage
import app.codec.StringCodec
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@Route(path = "/common/step/provider")
class StepProvider : IProvider, Task, SensorEventListener {

    /**
     * The system service is looked up on first use; a failed cast gives null, so callers go
     * through ?.
     */
    val sensorManagerLazy = lazy {
        AppComponentHolder.baseAppComponent.getContext().getSystemService(o000OOO.oOooo0O(byteArrayOf(), 149)) as? SensorManager
    }

    val gsonLazy = lazy {
        AppComponentHolder.baseAppComponent.getGson()
    }

    /**
     * Raw sensor reading taken as the day's zero point; 0 means none is set yet, so the next
     * reading becomes it.
     */
    var firstSensorValue = 0

    /**
     * Read once at construction; startStepSensor uses it to decide between registering the
     * listener and showing a message.
     */
    val hasStepSensor =
        AppComponentHolder.baseAppComponent.getContext().packageManager.hasSystemFeature(StringCodec.decode(byteArrayOf(), 132))

    /**
     * Guards the snapshot loop so at most one pending pass exists: startStepUpdates flips it to
     * false, and each pass sets it back to true before re-arming.
     */
    val notRunning = AtomicBoolean(true)

    var stepRecord = Status()

    var stepHistory = FeedResponse(ArrayList(), 0)

    /**
     * Daily reset: for example, total 500 with count 3000 becomes total 3500 with count 0.
     * LiveData.setValue must be called on the main thread, so run() must be as well.
     */
    override fun run() {
        stepRecord.total += stepRecord.count
        stepRecord.level = 0
        stepRecord.count = 0
        stepRecord.timestamp = System.currentTimeMillis()
        // The day's count starts again from the sensor's next reading, as at the start
        firstSensorValue = 0
        baseSteps = 0
        currentSteps = 0
        stepCountLiveData.setValue(0)
        uploadSteps()
    }

    override fun init(context: Context?) {
        // Made once, when it is first looked up: takes back the kept history and today's record, then
        // counts from the step sensor (StatusParser starts it once the record is read), and starts the
        // service whose date-change receiver runs this provider's daily reset (run())
        ApiClient.getService().key(Base64Decryptor.decodeBase64(byteArrayOf(), 113))
            .subscribe(FeedParser(this), FailureLogger)
        ApiClient.getService().key(StringCodec.decode(byteArrayOf(), 202))
            .defaultIfEmpty(getGson().toJson(stepRecord))
            .subscribe(StatusParser(this), ErrorRecovery(this))
        val appContext = AppComponentHolder.baseAppComponent.getContext()
        DateChangeService.startService(appContext, Intent(appContext, DateChangeService::class.java))

    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        // Only readings from sensor type 19 are counted, the same type that startStepSensor
        // registers.
        if (event.sensor.type == 19) {
            val i = event.values[0].toInt()

            // The counter went backwards (e.g. after a reboot): keep the steps counted so far as the base
            if (firstSensorValue > i) {
                // Setting firstSensorValue to this reading makes the formula below yield
                // baseSteps, so counting resumes from the steps already made.
                stepRecord.level = currentSteps
                baseSteps = currentSteps
                firstSensorValue = i
            }

            // The first reading of the day becomes the zero point. A reading of 0 leaves the field
            // at 0, so the next reading is checked again.
            if (firstSensorValue <= 0) {
                firstSensorValue = i
                stepRecord.total = firstSensorValue
            }

            // Example: first 12000, base 0, reading 12500 gives 500. After a drop with
            // currentSteps 500, base becomes 500 and first becomes 30, so a reading of 80 gives
            // 550.
            currentSteps = 0 + baseSteps + i - firstSensorValue

            getLogger().d(o000OOO.oOooo0O(byteArrayOf(), 64) + currentSteps + "]")

            // LiveData is pushed from here only while it shows 0 (the first reading, or after
            // run()); otherwise the 20-second pass publishes the value.
            if (0 == stepCountLiveData.getValue()) {
                getLogger().d(StringCodec.decode(byteArrayOf(), 143) + currentSteps + "]")
                stepCountLiveData.setValue(currentSteps)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun startStepUpdates() {
        if (notRunning.compareAndSet(true, false)) {

            stepJob = GlobalScope.launch {
                // Take a snapshot of the step count every 20 seconds
                delay(1000 * 20)

                // The pass body runs on the main thread, where setValue is allowed.
                launch(Dispatchers.Main) {
                    getLogger().d(o000OOO.oOooo0O(byteArrayOf(), 56) + currentSteps + "]")

                    val prefsStore = PrefsStore.instance

                    // A stored flag marks a new limit. It is read once and cleared, so later
                    // passes keep using stepLimit from memory; the default is 10000.
                    if (prefsStore.getBoolean(o000OOO.oOooo0O(byteArrayOf(), 45), false)) {
                        stepLimit =
                            prefsStore.getInt(StringCodec.decode(byteArrayOf(), 113), 10000)
                        prefsStore.putBoolean(o000OOO.oOooo0O(byteArrayOf(), 45), false)
                    }

                    // Cap: 12000 steps under a limit of 10000 becomes 10000. The capped value also
                    // feeds the counter-drop branch in onSensorChanged.
                    if (currentSteps > stepLimit) {
                        currentSteps = stepLimit
                    }

                    stepCountLiveData.setValue(currentSteps)
                    stepRecord.total = firstSensorValue
                    stepRecord.count = currentSteps
                    stepRecord.timestamp = System.currentTimeMillis()

                    var index = -1
                    with(stepHistory) {
                        // The history's total keeps the highest daily count seen.
                        if (total < currentSteps) {
                            total = currentSteps
                        }

                        // Missing items are treated as an empty list.
                        val mutListItems = items ?: arrayListOf()

                        // Replace today's record if there is one, otherwise append it
                        mutListItems.forEachIndexed { idx, value ->
                            if (index == -1 && DateUtils.format(value.timestamp, o000OOO.oOooo0O(byteArrayOf(), 192)) ==
                                DateUtils.format(System.currentTimeMillis(), o000OOO.oOooo0O(byteArrayOf(), 192))
                            ) {
                                index = idx
                                return@forEachIndexed
                            }
                        }

                        if (-1 != index) {
                            // The list holds the stepRecord object itself, so later changes to
                            // stepRecord also appear in the history.
                            mutListItems[index] = stepRecord
                        } else {
                            mutListItems.add(stepRecord)
                        }

                        items = mutListItems
                    }

                    // Today's record and the whole history are stored under separate keys.
                    uploadSteps()
                    val historyText = getGson().toJson(stepHistory)
                    getLogger().d(StringCodec.decode(byteArrayOf(), 152) + stepHistory + "]")

                    ApiClient.getService()
                        .upload(Base64Decryptor.decodeBase64(byteArrayOf(), 113), historyText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultLogger, ErrorLogger)

                    // Resetting the flag first lets compareAndSet succeed, so each pass schedules
                    // the next one 20 seconds later.
                    notRunning.set(true)
                    startStepUpdates()
                }
            }
        }
    }

    var baseSteps = 0
    var currentSteps = 0
    val stepCountLiveData: MutableLiveData<Int> = MutableLiveData(0)
    var stepJob: Job? = null

    /**
     * Stores today's record as JSON; the result is only logged, through ResultLogger or
     * ErrorLogger.
     */
    fun uploadSteps() {
        val stepRecordText = getGson().toJson(stepRecord)

        getLogger().d(StringCodec.decode(byteArrayOf(), 67) + stepRecord + "]")

        ApiClient.getService()
            .upload(StringCodec.decode(byteArrayOf(), 202), stepRecordText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultLogger, ErrorLogger)
    }

    fun getGson(): Gson {
        return gsonLazy.value
    }

    fun getSensorManager(): SensorManager? {
        return sensorManagerLazy.value
    }

    /**
     * Store failures are only logged; nothing is retried.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            getLogger().e(o000OOO.oOooo0O(byteArrayOf(), 157) + t.message + "]")
        }
    }

    object ResultLogger : Consumer<ApiResponse> {
        override fun accept(t: ApiResponse) {
            getLogger().d(StringCodec.decode(byteArrayOf(), 63))
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; a stored value replaces it
         * once the flag is set.
         */
        var stepLimit = 10000

        val logger = LogFactory

        val TAG = StringCodec.decode(byteArrayOf(), 133)

        init {
            o000OOO.oOooo0O(byteArrayOf(), 11)
            o000OOO.oOooo0O(byteArrayOf(), 6)
            StringCodec.decode(byteArrayOf(), 15)
        }

        @JvmStatic
        fun startStepSensor(provider: StepProvider) {
            // Without the feature, neither the listener nor the snapshot loop starts; a message is
            // shown instead.
            if (provider.hasStepSensor) {
                getLogger().d(o000OOO.oOooo0O(byteArrayOf(), 73))
                val sensor = provider.getSensorManager()?.getDefaultSensor(19)
                // The provider itself is the listener. If the sensor manager is null nothing is
                // registered, but startStepUpdates still runs.
                provider.getSensorManager()?.registerListener(provider, sensor, SensorManager.SENSOR_DELAY_FASTEST)
                provider.startStepUpdates()
            } else {
                getLogger().d(StringCodec.decode(byteArrayOf(), 237))
                val message = o000OOO.oOooo0O(byteArrayOf(), 187)
                EncodedMessage.show(byteArrayOf(), 244, message, message)
            }
        }

        /**
         * A logger for TAG is fetched from the factory on every call.
         */
        private fun getLogger(): LogFactory.Logger {
            return LogFactory.getLogger(TAG)
        }
    }
}
