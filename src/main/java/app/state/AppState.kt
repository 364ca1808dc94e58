package app.state

/**
 * The app's mode, which the cash gauge's table follows (AwardPresenter.getTable: the modes at
 * positions 0-4 use the default table, the one at position 5 none). Nothing in the tree sets it or
 * names its modes; it stays at the first.
 */
object AppState {
    var mode: Mode = Mode.MODE_0

    enum class Mode { MODE_0, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5 }
}
