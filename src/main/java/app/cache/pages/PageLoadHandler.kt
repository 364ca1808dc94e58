/*
 * Turns loaded water data into a flat row list for the record view. Each group adds a date header,
 * one row per sample and a closing row, and the full list is published on the loader's live data.
 */
package app.cache.pages

import app.crypto.builder.BuilderStringDecoder
import app.water.model.WaterData
import app.water.model.WaterRecord
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import oO0O0O0.oo00OOOO.o000OOO

internal class PageLoadHandler<T : Any>(private val loader: PageLoader) : Consumer<T> {

   override fun accept(value: T) {
      val data = value as WaterData?

      // 处理数据加载结果
      if (data != null) {
         loader.pages = data

         // 将数据转换为列表项（类型 0：日期，1：记录，2：组结束）
         val waterRecords = ArrayList<WaterRecord>()
         val dateFormatter = SimpleDateFormat(o000OOO.oOooo0O(byteArrayOf(), 80))
         val timeFormatter = SimpleDateFormat(o000OOO.oOooo0O(byteArrayOf(), 22))

         // For example, groups with 3 and 0 samples give 1+3+1 and 1+0+1 rows, seven in total, and
         // an empty group still gets its header and closing row.
         for (record in loader.pages.groups) {
            // 添加日期头
            val dateString = dateFormatter.format(record.timestamp)
            waterRecords.add(WaterRecord(0, "", dateString))

            // 添加记录项
            for (i in record.samples.indices) {
               // Row labels count from one, so the first sample's label is built from the prefix
               // '第' and 1, not 0.
               val timeString = BuilderStringDecoder.appendDecoded(byteArrayOf(), 61, BuilderStringDecoder.newBuilder('第').append(i + 1))
               val amountString = timeFormatter.format(record.samples[i].amount)
               waterRecords.add(WaterRecord(1, timeString, amountString))
            }

            // 为每个组添加结束项
            waterRecords.add(WaterRecord(2, "", ""))
         }

         // 通知LiveData更新
         loader.liveData.value = waterRecords
      }
   }
}
