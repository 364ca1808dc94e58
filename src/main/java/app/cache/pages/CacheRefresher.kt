/*
 * Takes loaded water data on the main thread and stores it in the page cache. When one of the
 * groups matches today, it also publishes that group's samples to the cache's live data.
 */
package app.cache.pages

import app.water.model.WaterData
import io.reactivex.rxjava3.functions.Consumer

internal class CacheRefresher<T : Any>(private val cache: PageCache) : Consumer<T> {

   override fun accept(value: T) {
      val data = value as WaterData?

      // 处理数据加载结果
      if (data != null) {
         cache.pages = data

         // 通知LiveData更新
         if (cache.findTodayIndex() != -1) {
            cache.pages.groups[cache.findTodayIndex()].samples.size
            cache.liveData.value = cache.pages.groups[cache.findTodayIndex()].samples
         }
      }
   }
}
