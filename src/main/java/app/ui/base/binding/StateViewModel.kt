package app.ui.base.binding

import app.ui.state2.PageState
import oO0O0O0.O0o0ooo.o0oo0000
import oO0O0O0.o000OOO.oOOOoOO0

/** 可感知加载状态与消息事件的 ViewModel。 */
abstract class StateViewModel : BaseViewModel() {
    val busyState = oOOOoOO0<Boolean>()
    val messageEvents = oOOOoOO0<PageState>()

    /** 懒加载，首次访问时由当前 ViewModel 创建。 */
    val scope: o0o000o0.o0oo0000.oOOOoOO0 by lazy { o0oo0000.oOOo0Oo(this) }

    fun showMessage(message: String) {
        messageEvents.oOOo0Oo(PageState(true, message))
    }

    fun clearMessage() {
        messageEvents.oOOo0Oo(PageState(false, ""))
    }
}
