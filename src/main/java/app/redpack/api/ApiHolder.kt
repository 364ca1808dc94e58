package app.redpack.api

import app.crypto.base64.Base64Decryptor
import app.network.http.common.provider.okhttp.OkHttpClientManager
import http.adapter.call.factory.VersionCallAdapterFactory
import retrofit2.Retrofit

/**
 * 红包Api工厂
 */
object ApiHolder {
    @JvmField
    val baseUrl: String = Base64Decryptor.decode(byteArrayOf(), 201)
    val service: RedPackService by lazy {
        val okHttpClient = OkHttpClientManager.getOkHttpClient(true, false)
            .newBuilder()
            .build()

        val instance = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(VersionCallAdapterFactory.create(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .client(okHttpClient)
            .build()

        instance.create(RedPackService::class.java)
    }
}
