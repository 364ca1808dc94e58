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
            .addConverterFactory(Ooooooo.oOOOoOO0.o0oo0000.o0oo0000.o0OOo000())
            .addCallAdapterFactory(VersionCallAdapterFactory.create(oO0Ooo.o0oo0000.o0oo0000.oOOo0oO.o0oo0000.o0OOo000_3))
            .client(okHttpClient)
            .build()

        instance.create(RedPackService::class.java)
    }
}
