/*
 * Holds one file's id, name, path, size, optional icon, modification time and parent id.
 */
package app.cache.dao

import android.graphics.drawable.Drawable

data class FileItem(
    val id: String,
    val name: String,
    val path: String,
    val size: Long,
    val icon: Drawable?,
    val lastModified: Long,
    val parentId: String,
)
