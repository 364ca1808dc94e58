package app.water.sign

import app.water.model.WaterDay
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class SignDataConsumer(private val target: WaterSignState): Oooo_2<Any?> {

  override fun accept(value: Any?) {
    val d = value as WaterDay?
    if (d != null) {
      target.signs = d

      // 打卡信息
      if (target.findTodayIndex() != -1) {
        target.signs.days[target.findTodayIndex()].items.size
        target.signList.oOOo0Oo(target.signs.days[target.findTodayIndex()].items)
      }
    }
  }
}
