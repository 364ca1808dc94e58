package app.core.model

data class DataRecord(
    val rowId: Long,
    val title: String,
    val subtitle: String,
    val path: String,
    val uri: String,
    val mimeType: String,
    val checksum: String?
)
