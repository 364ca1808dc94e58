package app.feed.ui

import app.base.viewmodel.BaseViewModel
import app.step.data.StepDataSource
import app.client.main.session.timer.model.SleepGroup
import app.sleep.model.SleepSessionList
import oO0O0O0.o000OOO.oOOOoOO0
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00

class ListViewModel : BaseViewModel() {

    private val repository by lazy { StepDataSource() }
    var feed: SleepSessionList = SleepSessionList(ArrayList())
    val groups: oOOOoOO0<ArrayList<SleepGroup>> = oOOOoOO0()

    init {
        val disposable = repository.loadSteps()
            .oOoOo00(Ooooo00.o0oo0000())
            .o0OOO000(
                SleepListConsumer(this@ListViewModel),
                IgnoreErrorConsumer
            )
        postEvent(disposable)

    }


}
