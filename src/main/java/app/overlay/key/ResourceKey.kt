package app.overlay.key

/** The award collected on the red-packet detail: how many times (code) and the amount (label). */
data class ResourceKey(val code: Int, val label: String)
