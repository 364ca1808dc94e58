/*
 * Builds cache file locations for news data and lazily creates an ApiService client. A path is the
 * app cache directory, then a decoded subfolder name, then the md5 of the requested file name.
 * Equal names therefore map to the same file.
 */
package app.news.baidu

import app.network.http.ApiClient
import app.network.http.ApiService
import app.storage2.AppHolder
import app.storage2.CacheHelper
import app.strings.lookup.codes.decoder.StringDecoder
import java.io.File
import java.util.Objects

class NewsCacheDir {
    @JvmField
    val contextProvider = lazy {
        ApiClient.createService(
            StringDecoder.decode(byteArrayOf(), 92),
            ApiService::class.java, null
        ) as ApiService
    }

    companion object {
        @JvmField
        val instanceLazy = lazy { NewsCacheDir() }

        fun locateCacheFile(cacheDir: NewsCacheDir, fileName: String): File {
            // Only checks that a cache dir object was passed; nothing else in the method reads it.
            Objects.requireNonNull(
                cacheDir
            )
            val cacheName = CacheHelper.md5(fileName)
            val baseDir = CacheHelper.getCacheDir(AppHolder.context)
            val subDir = File(baseDir, StringDecoder.decode(byteArrayOf(), 109))
            return File(subDir, cacheName)
        }

        init {
            // Decoded at class load; the result is not kept
            StringDecoder.decode(byteArrayOf(), 43)
        }
    }
}
