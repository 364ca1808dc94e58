package app.running.core.data.model

data class Item(
    var label: String?,
    var count: Int? = 0,
    var enabled: Boolean = false,
    var note: String? = null
)
