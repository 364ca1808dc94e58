/*
 * Turns a loaded WaterDay into the flat row list for the history screen and publishes it through
 * the owner's recordList.
 */
package app.water.sign

import app.water.model.RecordItem
import app.water.model.WaterDay
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat

/**
 * 喝水历史记录回调，初始化展示数据列表
 */
class RecordListConsumer(
  private val owner: WaterRecordViewModel
): Consumer<Any?> {

  override fun accept(value: Any?) {
    // A null result leaves records and recordList unchanged.
    val d = value as WaterDay?

    if (d != null) {
      owner.records = d
      val dList = arrayListOf<RecordItem>()
      val simpleDate = SimpleDateFormat("M月dd日")
      val simpleHour = SimpleDateFormat("yyyy-MM-dd HH:mm")
      // Each day adds a type-0 date row, one type-1 row per item, then a type-2 blank row, so a
      // day with two items gives four rows.
      for (day in owner.records.days) {

        // 日期
        dList.add(RecordItem(
          0,
          "", simpleDate.format(day.time)
        ))

        // 当天喝的多少杯
        for (idx in day.items.indices) {
          dList.add(RecordItem(
            1,
            "第${idx + 1}杯 260毫升",
            simpleHour.format(day.items[idx].time)
          ))
        }

        // 每天最后添加一个空行
        dList.add(RecordItem(2, "", ""))
      }

      // 刷新 UI
      owner.recordList.setValue(dList)
    }
  }
}
