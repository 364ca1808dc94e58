package app.water.sign

import app.base.viewmodel.BaseViewModel
import app.water.data.WaterDbProvider
import app.water.model.RecordItem
import app.water.model.WaterDay
import oO0O0O0.o000OOO.oOOOoOO0
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00

class WaterRecordViewModel: BaseViewModel() {
  /**
   * Created on first access in the init block below, so each view model instance gets its own
   * provider.
   */
  private val cacheSource by lazy(WaterRecordFactory)
  var records = WaterDay(ArrayList())
  val recordList = oOOOoOO0<ArrayList<RecordItem>>()

  init {
    // Loads history once; a failed load is ignored and records keeps its empty default.
    postEvent(
      cacheSource.openDatabase()
        .oOoOo00(Ooooo00.o0oo0000())
        .o0OOO000(RecordListConsumer(this), IgnoreErrorConsumer)
    )
  }

  /**
   * 单例提供者
   */
  private object WaterRecordFactory: Function0<WaterDbProvider> {
    override fun invoke() = WaterDbProvider()
  }
}
