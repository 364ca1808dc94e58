package app.feed.ui

import android.view.View
import app.cache3.CacheManager
import app.base.viewmodel.BaseViewModel
import app.step.data.StepDataSource
import app.sleep.model.SleepSessionList
import app.bounce.countdown.DateFormatter
import oO0O0O0.o000OOO.oOOOoOO0
import oO0O0O0.oo00OOOO.o000OOO
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00

class CooldownViewModel : BaseViewModel() {

    val timerText = oOOOoOO0<String>()
    var startTime: Long = 0L
    var feed: SleepSessionList = SleepSessionList(ArrayList())
    private val repository by lazy { StepDataSource() }
    var running = oOOOoOO0<Boolean>(false)

    init {
        val disposable = repository.loadSteps()
            .oOoOo00(Ooooo00.o0oo0000())
            .o0OOO000(
                CacheLoadObserver(this@CooldownViewModel),
                ErrorCollector
            )
        postEvent(disposable)

        launchInScope(block = StartTimerCoroutine(this))

    }

    object ErrorLogger : Oooo_2<Any> {
        override fun accept(t: Any) {
            val throwable = t as Throwable
            Oooo.ooOoo0OO.Ooooo00.o0oo0000.Ooooo00.Oooooo0.o0OOo000.Oooo(o000OOO.oOooo0O(byteArrayOf(), 10))
                .o0OOo000(o000OOO.oOooo0O(byteArrayOf(), 115))
        }
    }

    object ErrorNotifier : Oooo_2<Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0OOo000.o0oo0000.o0OOo000> {
        override fun accept(err: Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0OOo000.o0oo0000.o0OOo000) {
            Oooo.ooOoo0OO.Ooooo00.o0oo0000.Ooooo00.Oooooo0.o0OOo000.Oooo(o000OOO.oOooo0O(byteArrayOf(), 10))
                .Oooo(o000OOO.oOooo0O(byteArrayOf(), 99))
        }
    }
    companion object



    fun refreshFeed(){
        requireNotNull(repository)
        val resource = CacheManager.store(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 205), feed)

        val disposable = resource?.o0OOO000(
            ErrorNotifier,
            ErrorLogger
        )
        postEvent(disposable)
    }

    fun onActionClick(view: View) {
        //If timer was running
        if (running.Oooooo0() == true) {
            running.oOOo0Oo(false)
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
        if (running.Oooooo0() == false) {
            val thisDateTime = DateFormatter.formatDate(System.currentTimeMillis(), o000OOO.oOooo0O(byteArrayOf(), 183))
            timerText.oOOo0Oo(thisDateTime)
        } else {
            val diff = System.currentTimeMillis() - startTime

            val seconds = diff / 1000
            val hours = seconds / 60 / 60

            // Minutes within the current hour
            val minutes = (diff - hours * 60 * 60 * 1000L) / 1000L / 60

            timerText.oOOo0Oo(hours.toString() + "" + minutes + "")
        }
    }


}
