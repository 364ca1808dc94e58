package app.running.core.data.model

data class Binding(
    val key: Quota,
    val value: Stamp
) {
    /** The answer counts, under the name the count texts read them by. */
    val phraseCount: Stamp
        get() = value

    /** The day's quota, under the name the count texts read it by. */
    val quota: Quota
        get() = key
}
