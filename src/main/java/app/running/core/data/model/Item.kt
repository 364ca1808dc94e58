package app.running.core.data.model

data class Item(
    var label: String?,
    var count: Int? = 0,
    var enabled: Boolean = false,
    var note: String? = null
) {
    /** A grid cell as the puzzle builder (GetPhraseDataSuspend) makes it: its text, and whether it is the cell to guess. */
    constructor(title: String?, enabled: Boolean = false) : this(label = title, enabled = enabled)
}
