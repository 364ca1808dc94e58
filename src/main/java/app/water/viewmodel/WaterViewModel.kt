/*
 * Holds drink-tracking state. When constructed, it subscribes to the "body:db" store stream and
 * hands each BodyRecord, on the main thread, to WaterDataObserver, which fills waterData and the
 * four LiveData fields. Errors go to NoOpConsumer, and the subscription's Disposable is passed to
 * postEvent.
 */
package app.water.viewmodel

import app.cache3.CacheEntryParser
import app.base.viewmodel.BaseViewModel
import app.framework.core.base.store.local.DataStoreFactory
import app.health.tracker.daily.body.entity.BodyRecord
import app.water.model2.WaterRecordModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WaterViewModel : BaseViewModel() {

    /**
     * Holds the last BodyRecord received; it stays null until the first emission.
     */
    var waterData: BodyRecord? = null

    // 状态数据
    val drinkCount = MutableLiveData<Int>()
    val drinkGoal = MutableLiveData<Int>()
    val drinkMinimum = MutableLiveData<Int>()
    val drinkMaximum = MutableLiveData<Int>()


    private val repository: Lazy<WaterRecordModel> = lazy {
        WaterRecordModel()
    }

    init {
        repository.value // 触发仓储初始化
        DataStoreFactory.create()
            .load("body:db")
            .observe(CacheEntryParser("body:db", BodyRecord::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WaterDataObserver(this),// 正常数据消费者引用
                NoOpConsumer // 空错误消费者
            ).also { postEvent(it) }
    }
}
