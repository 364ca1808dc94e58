package app.water.viewmodel

import app.cache3.CacheEntryParser
import app.base.viewmodel.BaseViewModel
import app.framework.core.base.store.local.DataStoreFactory
import app.health.tracker.daily.body.entity.BodyRecord
import app.water.model2.WaterRecordModel
import oO0O0O0.o000OOO.oOOOoOO0
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00

class WaterViewModel : BaseViewModel() {

    var waterData: BodyRecord? = null

    // 状态数据
    val drinkCount = oOOOoOO0<Int>()
    val drinkGoal = oOOOoOO0<Int>()
    val drinkMinimum = oOOOoOO0<Int>()
    val drinkMaximum = oOOOoOO0<Int>()


    private val repository: Lazy<WaterRecordModel> = lazy {
        WaterRecordModel()
    }

    init {
        repository.value // 触发仓储初始化
        DataStoreFactory.create()
            .load("body:db")
            .observe(CacheEntryParser("body:db", BodyRecord::class.java))
            .oOoOo00(Ooooo00.o0oo0000())
            .o0OOO000(
                WaterDataObserver(this),// 正常数据消费者引用
                NoOpConsumer // 空错误消费者
            ).also { postEvent(it) }
    }
}
