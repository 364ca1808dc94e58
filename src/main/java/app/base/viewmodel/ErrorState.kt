package app.base.viewmodel

/** 加载异常 Error 状态 */
class ErrorState(val message: String?) : UiState()
