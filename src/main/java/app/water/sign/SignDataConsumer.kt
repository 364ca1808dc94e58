/*
 * Stores a loaded WaterDay on the WaterSignState and, when today has an entry, publishes that
 * day's items through signList.
 */
package app.water.sign

import app.water.model.WaterDay
import io.reactivex.rxjava3.functions.Consumer

class SignDataConsumer(private val target: WaterSignState): Consumer<Any?> {

  override fun accept(value: Any?) {
    val d = value as WaterDay?
    if (d != null) {
      // Must come first, because findTodayIndex scans signs.
      target.signs = d

      // 打卡信息
      if (target.findTodayIndex() != -1) {
        target.signs.days[target.findTodayIndex()].items.size
        target.signList.setValue(target.signs.days[target.findTodayIndex()].items)
      }
    }
  }
}
