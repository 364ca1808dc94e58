/*
 * View model for the record list. Its constructor starts a load, and PageLoadHandler writes the
 * result into pages and liveData on the main thread; errors go to SilentErrorHandler, so a failed
 * load leaves liveData unset.
 */
package app.cache.pages

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.water.model.WaterData
import app.water.model.WaterRecord
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PageLoader : BaseViewModel() {
   private val lazyStore by lazy(PageLoaderFactory)
   var pages: WaterData = WaterData(arrayListOf())
   val liveData = MutableLiveData<ArrayList<WaterRecord>>()

   init {
      lazyStore.loadData()
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(PageLoadHandler(this), SilentErrorHandler) // 使用静默错误处理器
         .also { postEvent(it) }
   }
}
