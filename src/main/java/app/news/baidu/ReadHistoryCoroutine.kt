/*
 * Returns the raw text of the cache file that NewsCacheDir derives from the given file name.
 */
package app.news.baidu

import app.storage2.TextFiles

internal class ReadHistoryCoroutine(
    val cacheDir: NewsCacheDir,
    val fileName: String
) {
    fun read(): String? {
        val cacheFile = NewsCacheDir.locateCacheFile(cacheDir, fileName)
        return TextFiles.readText(cacheFile.path)
    }
}
