/*
 * Adds a busy flag and a message event stream to BaseViewModel. showMessage posts a PageState of
 * true with the text, and clearMessage posts false with an empty text.
 */
package app.ui.base.binding

import app.ui.state2.PageState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

/** 可感知加载状态与消息事件的 ViewModel。 */
abstract class StateViewModel : BaseViewModel() {
    val busyState = MutableLiveData<Boolean>()
    val messageEvents = MutableLiveData<PageState>()

    /** 懒加载，首次访问时由当前 ViewModel 创建。 */
    val scope: kotlinx.coroutines.CoroutineScope by lazy { this.viewModelScope }

    fun showMessage(message: String) {
        // LiveData.setValue must be called on the main thread, so call these methods from the main
        // thread.
        messageEvents.setValue(PageState(true, message))
    }

    fun clearMessage() {
        messageEvents.setValue(PageState(false, ""))
    }
}
