package app.history.ui

import app.movement.model.MovementData
import io.reactivex.rxjava3.functions.Consumer

class ErrorRecorder<T : Any>(private val viewModel: PagesViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable

        val currentHistory = viewModel.history
        val items = PagesViewModel.buildDefaultItems(viewModel)
        currentHistory.groups.add(
            MovementData.Group2(
                System.currentTimeMillis(),
                items
            )
        )

        viewModel.entries.setValue(
            currentHistory.groups[viewModel.findCurrentIndex()]
        )
    }
}
