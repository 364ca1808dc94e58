package app.network.interceptor

import app.auth.result.Consumer
import okhttp3.OkHttpClient

/**
 * Sets up the OkHttp client of the config API ([AppConfigImpl]) on top of what
 * [app.network.http.ApiClient.buildClient] gives every client. The tree holds no interceptor of its
 * own for it, so it adds none.
 */
class InterceptorInstaller private constructor() : Consumer<OkHttpClient.Builder?> {

    override fun accept(value: OkHttpClient.Builder?) {
    }

    companion object {
        val instance: InterceptorInstaller by lazy { InterceptorInstaller() }
    }
}
