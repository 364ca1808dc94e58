package base.library.core.app.network.client

import app.network.ServerUrl
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The plain API client WXManager.requestAuth calls: `instance.api().path(p).token(body)` posts the
 * JSON [body] to the path [p] of the app's server (app.network.ServerUrl) and gives the answer's text.
 */
class DataBinderMapper private constructor() {
    private val client by lazy { OkHttpClient() }

    fun api(): Api = Api()

    inner class Api {
        private var path: String = ""

        fun path(path: String): Api {
            this.path = path
            return this
        }

        fun token(body: String): Observable<String> = Observable.fromCallable {
            val request = Request.Builder()
                .url(ServerUrl.of("").trimEnd('/') + "/" + path.trimStart('/'))
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { it.body?.string().orEmpty() }
        }
    }

    companion object {
        @JvmStatic
        val instance: DataBinderMapper by lazy { DataBinderMapper() }
    }
}
