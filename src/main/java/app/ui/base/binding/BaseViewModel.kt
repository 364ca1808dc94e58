package app.ui.base.binding

import app.ui.state2.PageState
import framework.core.base.mvvm.viewmodel.base.CoreViewModel
import support.lifecycle.MutableState

abstract class BaseViewModel : CoreViewModel() {
    val finishEvent = MutableState<Boolean>()
    val messageEvent = MutableState<PageState>()
}
