/*
 * Backs a sleep timer screen. Sessions load once from StepDataSource into feed, the running
 * LiveData tracks whether the last session is open, and timerText shows either the current time or
 * the elapsed time. The action button closes or drops the open session, and refreshFeed writes the
 * whole list through CacheManager.
 */
package app.feed.ui

import android.view.View
import app.cache3.CacheManager
import app.base.viewmodel.BaseViewModel
import app.step.data.StepDataSource
import app.sleep.model.SleepSessionList
import app.bounce.countdown.DateFormatter
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CooldownViewModel : BaseViewModel() {

    val timerText = MutableLiveData<String>()
    /**
     * Start of the open session in epoch milliseconds; 0 while no session is running.
     */
    var startTime: Long = 0L
    var feed: SleepSessionList = SleepSessionList(ArrayList())
    private val repository by lazy { StepDataSource() }
    /**
     * True while the last session has a start and no end; it stays false until the load result
     * arrives.
     */
    var running = MutableLiveData<Boolean>(false)

    /**
     * Subscribes to the session load on the main thread, hands the disposable to postEvent, and
     * starts StartTimerCoroutine with this view model.
     */
    init {
        val disposable = repository.loadSteps()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CacheLoadObserver(this@CooldownViewModel),
                ErrorCollector
            )
        postEvent(disposable)

        launchInScope(block = StartTimerCoroutine(this))

    }

    object ErrorLogger : Consumer<Any> {
        override fun accept(t: Any) {
            val throwable = t as Throwable
            Oooo.ooOoo0OO.Ooooo00.o0oo0000.Ooooo00.Oooooo0.o0OOo000.Oooo(o000OOO.oOooo0O(byteArrayOf(), 10))
                .o0OOo000(o000OOO.oOooo0O(byteArrayOf(), 115))
        }
    }

    object ErrorNotifier : Consumer<Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0OOo000.o0oo0000.o0OOo000> {
        override fun accept(err: Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0OOo000.o0oo0000.o0OOo000) {
            Oooo.ooOoo0OO.Ooooo00.o0oo0000.Ooooo00.Oooooo0.o0OOo000.Oooo(o000OOO.oOooo0O(byteArrayOf(), 10))
                .Oooo(o000OOO.oOooo0O(byteArrayOf(), 99))
        }
    }
    companion object



    /**
     * Stores the current feed through CacheManager under a decoded key. The returned source is
     * subscribed with ErrorNotifier for results and ErrorLogger for errors, and a null source
     * gives a null disposable.
     */
    fun refreshFeed(){
        requireNotNull(repository)
        val resource = CacheManager.store(app.strings.lookup.codes.decoder.StringDecoder.decode(byteArrayOf(), 147), feed)

        val disposable = resource?.subscribe(
            ErrorNotifier,
            ErrorLogger
        )
        postEvent(disposable)
    }

    /**
     * Only acts while running. An open last session lasting over 180,000 ms (3 minutes) has its
     * end set to now, and a shorter one is removed; either way the list is saved.
     */
    fun onActionClick(view: View) {
        //If timer was running
        if (running.getValue() == true) {
            running.setValue(false)
            val logs = feed.sessions
            val startTime = logs.get(logs.size - 1).start
            val endTime = logs.get(logs.size - 1).end

            if (startTime != null && endTime == null) {
                val now = System.currentTimeMillis()
                if (now - startTime > 1000 * 60 * 3) {
                    logs.get(logs.size - 1).end = System.currentTimeMillis()
                } else
                // Remove log
                    logs.removeAt(logs.size - 1)

                refreshFeed()
            }
            this.startTime = 0L
            updateTimerText()
        }
    }

    fun updateTimerText() {
        if (running.getValue() == false) {
            val thisDateTime = DateFormatter.formatDate(System.currentTimeMillis(), o000OOO.oOooo0O(byteArrayOf(), 183))
            timerText.setValue(thisDateTime)
        } else {
            // Example: a diff of 3,780,000 ms gives 3,780 seconds and hours 1, and minutes is
            // (3,780,000 - 3,600,000) / 60,000 = 3.
            val diff = System.currentTimeMillis() - startTime

            val seconds = diff / 1000
            val hours = seconds / 60 / 60

            // Minutes within the current hour
            val minutes = (diff - hours * 60 * 60 * 1000L) / 1000L / 60

            timerText.setValue(hours.toString() + "" + minutes + "")
        }
    }



    // The names the sleep page (SleepFragment) uses: its sleeps, their saving, and the timer text's update.
    val sleepData: SleepSessionList get() = feed

    fun saveRecords() = refreshFeed()

    fun refresh() = updateTimerText()
}
