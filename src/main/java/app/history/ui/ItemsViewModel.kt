package app.history.ui

import app.base.viewmodel.BaseViewModel
import app.movement.model.MovementData
import app.movement.model.Category
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.card.loader.CardLoader

class ItemsViewModel : BaseViewModel() {
    private val repository = lazy { CardLoader() }
    var history = MovementData(arrayListOf())

    val entries = MutableLiveData<ArrayList<Category>>()

    init {
        addDisposable(
            repository.value.loadCards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    EntryListBuilder(this),
                    NoOpErrorHandler
                )
        )
    }
}
