package app.history.ui

import app.movement.model.MovementData
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class ErrorRecorder<T>(private val viewModel: PagesViewModel) : Oooo_2<T> {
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

        viewModel.entries.oOOo0Oo(
            currentHistory.groups[viewModel.findCurrentIndex()]
        )
    }
}
