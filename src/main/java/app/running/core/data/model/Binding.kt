package app.running.core.data.model

data class Binding(
    val key: Quota,
    val value: Stamp
)
