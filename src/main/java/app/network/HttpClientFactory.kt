package app.network

import app.log.ErrorTracker
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.ui.base.AppComponentHolder
import java.io.File

/**
 * The OkHttp clients of the app's Retrofit services: [logging] logs each call through ErrorTracker,
 * [cache] keeps answers in the app's cache folder.
 */
object HttpClientFactory {

    private val logger = ErrorTracker.tag("Http")

    @JvmStatic
    fun createClient(logging: Boolean, cache: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        if (logging) {
            builder.addInterceptor(HttpLoggingInterceptor { logger.debug(it) }.setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        if (cache) {
            val dir = File(AppComponentHolder.baseAppComponent.getContext().cacheDir, "http")
            builder.cache(Cache(dir, 10L * 1024 * 1024))
        }
        return builder.build()
    }
}
