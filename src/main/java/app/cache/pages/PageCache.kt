/*
 * View model that holds the day's drinking data. On construction it starts a load, applies the
 * result on the main thread through CacheRefresher, and passes the subscription to postEvent.
 * Readers observe liveData for today's samples and use findTodayIndex to locate today's group
 * within pages.
 */
package app.cache.pages

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.dialog.data.DataLoader
import app.water.model.WaterData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import oO0O0O0.oo00OOOO.o000OOO

class PageCache : BaseViewModel() {
   var pages: WaterData = WaterData(ArrayList())

   private val lazyStore by lazy(PageCacheFactory)
   val liveData = MutableLiveData<ArrayList<WaterData.WaterGroup.WaterSample>>()

   init {
      lazyStore.loadData()
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(CacheRefresher(this), ErrorMessageHandler)
         .also { postEvent(it) }
   }
   /**
    * Formats the current time and each group's timestamp with the same pattern, so that pattern
    * sets how finely a day matches; it returns the first matching index, or -1 when pages is empty
    * or nothing matches.
    */
   fun findTodayIndex(): Int {
      val currentTimeStamp = System.currentTimeMillis()
      val formatter = SimpleDateFormat(o000OOO.oOooo0O(byteArrayOf(), 38))
      val format = formatter.format(currentTimeStamp) // 当前日期字符串

      for ((index, group) in pages.groups.withIndex()) {
         if (format == formatter.format(group.timestamp)) {
            return index  // 找到并返回索引
         }
      }
      return -1
   }

   /** The day's drinks: [pages] under the name the water page reads. */
   val data: WaterData
      get() = pages

   /** The store the day's drinks load from. */
   val repository: DataLoader
      get() = lazyStore

   fun todayIndex(): Int = findTodayIndex()

   companion object
}
