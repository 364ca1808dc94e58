/*
 * Holds the two LiveData events that BaseBindingFragment observes: finish the page, and show or
 * hide a message.
 */
package app.ui.base.binding

import app.ui.state2.PageState
import framework.core.base.mvvm.viewmodel.base.CoreViewModel
import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel : CoreViewModel() {
    val finishEvent = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<PageState>()
}
