package app.core.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An idiom (title) and its four characters (subtitle, path, uri, mimeType), kept by Room (PhraseDatabase). */
@Entity(tableName = "phrase")
data class DataRecord(
    @PrimaryKey
    val rowId: Long,
    val title: String,
    val subtitle: String,
    val path: String,
    val uri: String,
    val mimeType: String,
    val checksum: String?
)
