package app.history.ui

import app.movement.model.MovementData
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class ResultHandler<T>(private val viewModel: PagesViewModel) : Oooo_2<T> {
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
        viewModel.entries.oOOo0Oo(
            viewModel.history.groups[viewModel.findCurrentIndex()]
        )
    }
}
