package app.network.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.auth.result.Consumer
import app.log.LogHelper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import app.storage2.AppHolder
import app.storage2.AppLogTag
import android.os.Build
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Arrays
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {
    private val dispatcher =
        lazy { Dispatcher() }

    init {
        StringDecoder.decode(byteArrayOf(), 75)
    }

    fun <T> createService(url: String, clazz: Class<T>, config: Consumer<OkHttpClient.Builder?>?): T {
        val s = Retrofit.Builder()
            .client(buildClient(config))
            .baseUrl(url)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        return s.create(clazz)
    }

    fun buildClient(config: Consumer<OkHttpClient.Builder?>?): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .dispatcher(dispatcher.value)
            .proxySelector(NoProxySelector())
            .cache(Cache(File(AppHolder.context.getCacheDir(), StringDecoder.decode(byteArrayOf(), 147)), 10 * 1024 * 1024))
            .addInterceptor(HeaderInterceptor(StringDecoder.decode(byteArrayOf(), 134) + Build.VERSION.SDK_INT + ';'))
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
        config?.accept(builder)
        return builder.build()
    }

    internal class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            AppLogTag.info(Base64Decryptor.decrypt(byteArrayOf(), 3), message)
        }
    }

    private class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy?> {
            return Arrays.asList<Proxy>(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            // ignore
        }
    }

    private class HeaderInterceptor constructor(private val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (headerValue!!.isNotEmpty()) {
                val headerName = Base64Decryptor.decrypt(byteArrayOf(), 173)
                return chain.proceed(
                    request.newBuilder()
                        .header(headerName, headerValue)
                        .method(request.method, request.body)
                        .build()
                )
            } else {
                return chain.proceed(request)
            }
        }
    }
}
