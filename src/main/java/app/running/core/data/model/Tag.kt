package app.running.core.data.model

data class Tag (
    var index: Int = 0,
    val label: String,
    var flagged: Boolean = false,
) {
    /** An answer option as the puzzle builder (GetPhraseDataSuspend) makes it. */
    constructor(text: String) : this(label = text)
}
