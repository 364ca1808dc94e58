/*
 * Receives each BodyRecord loaded for WaterViewModel and stores it on the view model. It then
 * copies the record's drink count, goal, minimum and maximum into the matching LiveData.
 */
package app.water.viewmodel

import app.health.tracker.daily.body.entity.BodyRecord
import io.reactivex.rxjava3.functions.Consumer

/**
 * 数据观察者，处理缓存数据并更新UI
 */
class WaterDataObserver(
    private val viewModel: WaterViewModel
) : Consumer<BodyRecord> {
    override fun accept(t: BodyRecord?) {
        val data = t
        viewModel.waterData = data
        // 更新UI数据状态
        data?.drinkCount?.let { viewModel.drinkCount.setValue(it) }
        viewModel.waterData?.drinkGoal?.let { viewModel.drinkGoal.setValue(it) }
        viewModel.waterData?.drinkMinimum?.let { viewModel.drinkMinimum.setValue(it) }
        viewModel.waterData?.drinkMaximum?.let { viewModel.drinkMaximum.setValue(it) }
    }
}
