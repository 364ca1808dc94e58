/*
 * Gives one process-wide entry point to the coins backend. The Retrofit instance is built the
 * first time service is read and reused after that. It parses JSON with the shared Gson settings.
 */
package app.coins.api

import app.crypto.base64.Base64Decryptor
import app.network.HttpClientFactory
import app.network.ServerUrl
import common.json.Defaults
import kotlin.LazyThreadSafetyMode
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit

/**
 * Coins API 服务
 */
class CoinsApi {

    companion object {
        /**
         * The SYNCHRONIZED mode means concurrent first reads still construct only one CoinsApi.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoinsApi() }
        val instance: CoinsApi get() = instanceHolder.value
    }

    private val retrofitLazy = lazy {
        val client =
            HttpClientFactory.createClient(true, false)

        val baseUrl = Base64Decryptor.decodeBase64(byteArrayOf(), 192)

        val builder = Retrofit.Builder()
        builder.baseUrl(ServerUrl.of(baseUrl))
        builder.client(client)
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(Defaults.json))
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        builder.build()
    }

    /**
     * Each read calls create again and returns a new proxy over the shared Retrofit instance.
     */
    val service: CoinsService
        get() = retrofitLazy.value.create(CoinsService::class.java)
}
