package app.water.viewmodel

import app.health.tracker.daily.body.entity.BodyRecord
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

/**
 * 数据观察者，处理缓存数据并更新UI
 */
class WaterDataObserver(
    private val viewModel: WaterViewModel
) : Oooo_2<BodyRecord> {
    override fun accept(t: BodyRecord?) {
        val data = t
        viewModel.waterData = data
        // 更新UI数据状态
        data?.drinkCount?.let { viewModel.drinkCount.oOOo0Oo(it) }
        viewModel.waterData?.drinkGoal?.let { viewModel.drinkGoal.oOOo0Oo(it) }
        viewModel.waterData?.drinkMinimum?.let { viewModel.drinkMinimum.oOOo0Oo(it) }
        viewModel.waterData?.drinkMaximum?.let { viewModel.drinkMaximum.oOOo0Oo(it) }
    }
}
