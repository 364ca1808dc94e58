package app.base.viewmodel

/**
 * UI 状态密封类
 */
sealed class UiState {
}
