/*
 * Reads cached media items back from the file given by News360Repository.getCacheFile, parsing its
 * text with Gson as a list of MediaItem. A missing or empty text, or a parse failure, gives null.
 */
package app.news.baidu

import com.google.gson.reflect.TypeToken
import app.auth.fragment.model.MediaItem
import app.storage2.TextFiles
import com.google.gson.Gson

internal class ReadCacheCoroutine(
    val source: News360Repository,
    val fileName: String
) {
    fun read(): List<MediaItem>? {
        val cacheFile = News360Repository.getCacheFile(source, fileName)
        val json = TextFiles.readText(cacheFile.path)
        return if (json.isNullOrEmpty()) null else {
            val type = object : TypeToken<List<MediaItem>>() {}.type
            (try {
                Gson().fromJson<Any>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }) as List<MediaItem>?
        }
    }
}
