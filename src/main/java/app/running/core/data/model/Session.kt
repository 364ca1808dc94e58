/*
 * Groups a session's rank, level, title, two records, items and tags into one value.
 */
package app.running.core.data.model

import app.core.model.DataRecord

data class Session(
    val rank: Int,
    val level: Int,
    val primary: DataRecord,
    val secondary: DataRecord,
    val title: String,
    val items: List<Item>,
    val tags: List<Tag>,
) {
}
