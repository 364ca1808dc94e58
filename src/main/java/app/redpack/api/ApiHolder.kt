/*
 * Builds one shared RedPackService lazily on first access, against a base URL fixed when the
 * object loads; replies are parsed with Gson, and Rx calls are subscribed on the io scheduler.
 */
package app.redpack.api

import app.crypto.base64.Base64Decryptor
import app.network.HttpClientFactory
import app.network.ServerUrl
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit

/**
 * 红包Api工厂
 */
object ApiHolder {
    @JvmField
    val baseUrl: String = ServerUrl.of(Base64Decryptor.decode(byteArrayOf(), 201))
    val service: RedPackService by lazy {
        // The client comes from the shared factory and is passed through newBuilder unchanged.
        val okHttpClient = HttpClientFactory.createClient(true, false)
            .newBuilder()
            .build()

        val instance = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .client(okHttpClient)
            .build()

        instance.create(RedPackService::class.java)
    }
}
