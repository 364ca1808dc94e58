/*
 * On creation, loads the water database on the main thread through SignDataConsumer, which fills
 * signs and posts today's items to signList; query failures go to QueryErrorConsumer.
 */
package app.water.sign

import app.base.viewmodel.BaseViewModel
import app.water.data.WaterDbProvider
import app.water.model.WaterDay
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.ArrayList

class WaterSignState: BaseViewModel() {
  private val cacheSource by lazy(WaterSignFactory)
  var signs = WaterDay(ArrayList())
  val signList = MutableLiveData<ArrayList<WaterDay.Record.Item>>()

  init {
    postEvent(
      cacheSource.openDatabase()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SignDataConsumer(this), QueryErrorConsumer)
    )
  }

  companion object

  /**
   * 获取当天在历史数据中的下标
   */
  fun findTodayIndex(): Int {
    val now = System.currentTimeMillis()
    // Only the date is formatted, so two times match when year, month and day agree in the default
    // time zone.
    val dateFormat = SimpleDateFormat("yyyy:MM:dd")
    val today = dateFormat.format(now)
    for ((idx, item) in signs.days.withIndex()) {
      if (today == dateFormat.format(item.time)) return idx
    }
    // No day in signs falls on today, including when signs is empty.
    return -1
  }

  /**
   * 单例提供者
   */
  private object WaterSignFactory: Function0<WaterDbProvider> {
    override fun invoke() = WaterDbProvider()
  }
}
