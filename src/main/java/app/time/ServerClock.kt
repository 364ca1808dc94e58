package app.time

import app.debug.AppInitializer
import app.network.ServerUrl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The server's clock: read from the Date header of the app's server (the AppInfo's base URL, or ServerUrl's). */
class ServerClock {

    var lastServerTime: TimeStamp? = null

    suspend fun fetchServerTime(): Long = withContext(Dispatchers.IO) {
        val baseUrl = ServerUrl.of(AppInitializer.appInfo?.baseUrl.orEmpty())
        if (baseUrl.isEmpty()) throw IOException("no server")
        OkHttpClient().newCall(Request.Builder().url(baseUrl).head().build()).execute().use {
            it.headers.getDate("Date")?.time ?: throw IOException("no Date header")
        }
    }
}
