package app.coins.api

import app.crypto.base64.Base64Decryptor
import app.network.HttpClientFactory
import common.json.Defaults
import kotlin.LazyThreadSafetyMode
import ooooO0oO.o0oo0000.o0oo0000.o0oo0000.oooo0O0
import retrofit2.Retrofit

/**
 * Coins API 服务
 */
class CoinsApi {

    companion object {
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoinsApi() }
        val instance: CoinsApi get() = instanceHolder.value
    }

    private val retrofitLazy = lazy {
        val client =
            HttpClientFactory.createClient(true, false)

        val baseUrl = Base64Decryptor.decodeBase64(byteArrayOf(), 192)

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(client)
        builder.addConverterFactory(oooo0O0.Ooooo00(Defaults.json))
        builder.addCallAdapterFactory(Ooooooo.oOOOoOO0.o0oo0000.o0oo0000.o0OOo000())
        builder.build()
    }

    val service: CoinsService
        get() = retrofitLazy.value.create(CoinsService::class.java)
}
