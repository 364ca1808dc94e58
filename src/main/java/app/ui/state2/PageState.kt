package app.ui.state2

//消息状态
data class PageState(var visible: Boolean, var message: String)
