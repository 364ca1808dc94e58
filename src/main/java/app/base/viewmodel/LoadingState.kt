package app.base.viewmodel

/** 加载中 Loading 状态（单例） */
object LoadingState : UiState()
