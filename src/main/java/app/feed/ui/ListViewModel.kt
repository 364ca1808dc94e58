/*
 * Loads sleep sessions once when created and passes them to SleepListConsumer on the main thread;
 * groups is the LiveData that holds SleepRow lists for observers.
 */
package app.feed.ui

import app.base.viewmodel.BaseViewModel
import app.step.data.StepDataSource
import app.sleep.model.SleepRow as SleepGroup
import app.sleep.model.SleepSessionList
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ListViewModel : BaseViewModel() {

    private val repository by lazy { StepDataSource() }
    var feed: SleepSessionList = SleepSessionList(ArrayList())
    val groups: MutableLiveData<ArrayList<SleepGroup>> = MutableLiveData()

    /**
     * Load errors go to IgnoreErrorConsumer, so a failed load leaves feed and groups as this code
     * set them.
     */
    init {
        val disposable = repository.loadSteps()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SleepListConsumer(this@ListViewModel),
                IgnoreErrorConsumer
            )
        postEvent(disposable)

    }


}
