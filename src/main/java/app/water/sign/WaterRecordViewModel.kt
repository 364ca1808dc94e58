/*
 * On creation, opens the water database, moves the result to the main thread and passes it to
 * RecordListConsumer, which fills records and recordList; errors are dropped.
 */
package app.water.sign

import app.base.viewmodel.BaseViewModel
import app.water.data.WaterDbProvider
import app.water.model.RecordItem
import app.water.model.WaterDay
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WaterRecordViewModel: BaseViewModel() {
  private val cacheSource by lazy(WaterRecordFactory)
  var records = WaterDay(ArrayList())
  val recordList = MutableLiveData<ArrayList<RecordItem>>()

  init {
    postEvent(
      cacheSource.openDatabase()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RecordListConsumer(this), IgnoreErrorConsumer)
    )
  }

  /**
   * 单例提供者
   */
  private object WaterRecordFactory: Function0<WaterDbProvider> {
    /**
     * lazy calls this once per view model instance, so each instance builds its own
     * WaterDbProvider.
     */
    override fun invoke() = WaterDbProvider()
  }
}
