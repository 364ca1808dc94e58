/*
 * Serializes the entries to JSON with Gson and writes them to the file given by getCacheFile. A
 * serialization failure returns false without touching the file; otherwise the result of writeText
 * is returned.
 */
package app.news.baidu

import app.auth.fragment.model.MediaItem
import app.storage2.TextFiles
import com.google.gson.Gson

internal class WriteCacheCoroutine(
    val entries: List<MediaItem>,
    val source: News360Repository,
    val fileName: String
) {
    fun write(): Boolean {
        val json = try {
            Gson().toJson(entries)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return if (json != null) {
            val cacheFile = News360Repository.getCacheFile(source, fileName)
            TextFiles.writeText(cacheFile.path, json)
        } else false
    }
}
