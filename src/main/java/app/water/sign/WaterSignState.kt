package app.water.sign

import app.base.viewmodel.BaseViewModel
import app.water.data.WaterDbProvider
import app.water.model.WaterDay
import oO0O0O0.o000OOO.oOOOoOO0
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00
import java.text.SimpleDateFormat
import java.util.ArrayList

class WaterSignState: BaseViewModel() {
  private val cacheSource by lazy(WaterSignFactory)
  var signs = WaterDay(ArrayList())
  /**
   * Holds only today's items, filled by SignDataConsumer.
   */
  val signList = oOOOoOO0<ArrayList<WaterDay.Record.Item>>()

  init {
    postEvent(
      cacheSource.openDatabase()
        .oOoOo00(Ooooo00.o0oo0000())
        .o0OOO000(SignDataConsumer(this), QueryErrorConsumer)
    )
  }

  companion object

  /**
   * 获取当天在历史数据中的下标
   */
  fun findTodayIndex(): Int {
    // Compares calendar dates in the default time zone, so yesterday at 23:59 never matches.
    // Returns the first matching index, or -1 when no stored day is today.
    val now = System.currentTimeMillis()
    val dateFormat = SimpleDateFormat("yyyy:MM:dd")
    val today = dateFormat.format(now)
    for ((idx, item) in signs.days.withIndex()) {
      if (today == dateFormat.format(item.time)) return idx
    }
    return -1
  }

  /**
   * 单例提供者
   */
  private object WaterSignFactory: Function0<WaterDbProvider> {
    override fun invoke() = WaterDbProvider()
  }
}
