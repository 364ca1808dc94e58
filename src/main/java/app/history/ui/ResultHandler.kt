package app.history.ui

import app.movement.model.MovementData
import io.reactivex.rxjava3.functions.Consumer

class ResultHandler<T : Any>(private val viewModel: PagesViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val loadedResponse = t as MovementData?

        if (loadedResponse != null) {
            viewModel.history = loadedResponse
            val currentGroupIndex = viewModel.findCurrentIndex()
            if (currentGroupIndex == -1) {
                val items = PagesViewModel.buildDefaultItems(viewModel)
                viewModel.history.groups.add(
                    MovementData.Group2(
                        System.currentTimeMillis(),
                        items
                    )
                )
            }
        } else {
            val items = PagesViewModel.buildDefaultItems(viewModel)
            viewModel.history.groups.add(
                MovementData.Group2(
                    System.currentTimeMillis(),
                    items
                )
            )
        }
        viewModel.entries.setValue(
            viewModel.history.groups[viewModel.findCurrentIndex()]
        )
    }
}
