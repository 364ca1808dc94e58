package app.history.ui

import app.base.viewmodel.BaseViewModel
import app.movement.model.MovementData
import app.movement.model.Category
import oO0O0O0.o000OOO.oOOOoOO0
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00
import ui.card.loader.CardLoader

class ItemsViewModel : BaseViewModel() {
    private val repository = lazy { CardLoader() }
    var history = MovementData(arrayListOf())

    val entries = oOOOoOO0<ArrayList<Category>>()

    init {
        addDisposable(
            repository.value.loadCards()
                .oOoOo00(Ooooo00.o0oo0000())
                .o0OOO000(
                    EntryListBuilder(this),
                    NoOpErrorHandler
                )
        )
    }
}
