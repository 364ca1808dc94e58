package app.base.viewmodel

/**
 * 空状态。
 */
object EmptyState : UiState() {

}
