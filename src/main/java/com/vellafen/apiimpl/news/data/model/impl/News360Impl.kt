/*
 * Supplies news feeds and channel lists through NewsDataSource, fetching them over HTTP with the
 * credentials of the active session and caching per-channel lists on disk. Each network method
 * switches to Dispatchers.IO, reads the active session from SessionConfig, awaits one call on the
 * lazily built NewsApi service, and returns an ApiResult with code 0 on success or 1 on failure.
 * Fetched news passes through toNewsResult, which wraps each News as a MediaItem and attaches a
 * MediaItemBinder for later view binding. getCachedNews and saveNews only touch the disk while the
 * configuration's autoRefresh flag is on, keying files by the channel's refreshToken.
 */
package com.vellafen.apiimpl.news.data.model.impl

import android.content.Context
import android.view.View
import app.auth.fragment.ScreenTagProvider
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.SignInViewState
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import app.auth.result.Consumer
import app.log.LogHelper
import app.network.http.ApiClient
import app.network.ServerUrl
import app.news.api.NewsApi
import app.news.data2.NewsDataSource
import app.storage2.AppHolder
import app.storage2.CacheHelper
import app.security.strings.codec.impl.StringCipher
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.strings.lookup.codes.decoder.StringDecoder

class News360Impl : NewsDataSource {

    companion object {
        /**
         * Single shared instance, built on first access; getInstance exposes it to Java callers
         * under the JVM name sharedInstance.
         */
        val instance by lazy { News360Impl() }

        @JvmName("sharedInstance")
        fun getInstance(): News360Impl = instance

        init {
            StringCipher.decode(byteArrayOf(), 153)
        }
    }

    /**
     * Built on first use, so the base URL and client are only set up once a request is made; the
     * created service is cast to NewsApi.
     */
    private val service by lazy {
        ApiClient.createService(
            ServerUrl.of(StringDecoder.decode(byteArrayOf(), 0)),
            NewsApi::class.java,
            null
        ) as NewsApi
    }


    /**
     * The cache file sits in a fixed subdirectory of the app cache directory and is named by
     * CacheHelper.md5 of the key, so the same channel token always resolves to the same file.
     */
    private fun getCacheFile(key: String): File {
        return File(
            File(CacheHelper.getCacheDir(AppHolder.getContext()), StringCipher.decode(byteArrayOf(), 140)),
            CacheHelper.md5(key)
        )
    }

    /**
     * A null reply (request failed or threw) gives code 1, as does a missing or empty news list;
     * otherwise code 0 with one MediaItem per News, in reply order. The category is stored on
     * every item as its thumbnail, and it is null for hot news.
     */
    private fun toNewsResult(
        category: TokenPair?,
        response: HttpResponseWarp<List<News>>?
    ): ApiResult<List<MediaItem>> {

        if (response == null) {
            return ApiResult(1, StringCipher.decode(byteArrayOf(), 239))
        }

        // The news list is nested two levels deep: the wrapper's data holds an object whose own
        // data is the list.
        val news = response.data?.data

        if (news.isNullOrEmpty()) {
            return ApiResult(1, StringDecoder.decode(byteArrayOf(), 179))
        }

        val list = ArrayList<MediaItem>()
        news.forEach {
            list.add(MediaItem().apply {
                title = ""
                description = it.title
                album = it.from
                artist = it.timestamp
                tags = it.imageUrls
                url = it.url
                setProp(StringCipher.decode(byteArrayOf(), 161))
                // Each item gets its own binder holding that item, so later view binding can reach
                // it.
                observer = MediaItemBinder(this)
                thumbnail = category
                // For example, two image URLs give type 1, while a null or empty list gives type
                // 0.
                type = if ((tags?.size ?: 0) > 0) 1 else 0
            })
        }
        return ApiResult(0, StringDecoder.decode(byteArrayOf(), 69), list)
    }


    /**
     * Returns code 1 without sending a request when there is no active session or when its label
     * differs from the expected value.
     */
    override suspend fun loadHotNews(page: Int): ApiResult<List<MediaItem>> {
        return withContext(Dispatchers.IO) {
            val auth = SessionConfig.getInstance().getActiveSession() ?: return@withContext ApiResult(
                1,
                StringDecoder.decode(byteArrayOf(), 134)
            )

            if (auth.label != StringDecoder.decode(byteArrayOf(), 146)) {
                return@withContext ApiResult(1, StringDecoder.decode(byteArrayOf(), 132))
            }

            // Stays null if the call throws, which toNewsResult then reports as code 1.
            var response: HttpResponseWarp<List<News>>? = null
            try {
                response = service.getQihooNews(
                    token = auth.token,
                    key = auth.secret,
                    uid = auth.region,
                    aid = auth.endpoint,
                    cid = auth.locale
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            toNewsResult(null, response)
        }
    }


    /**
     * Keeps only categories flagged available, each as a TokenPair of its name and c value, in
     * server order. A missing session, failed request or empty list gives code 1. If every
     * category is unavailable, the result is code 0 with an empty list.
     */
    override suspend fun loadChannelNews(page: Int): ApiResult<List<TokenPair>> {
        return withContext(Dispatchers.IO) {
            val auth = SessionConfig.getInstance().getActiveSession() ?: return@withContext ApiResult(
                1,
                StringCipher.decode(byteArrayOf(), 144)
            )

            // Unlike the news replies, this HttpResponse carries the list directly in data.
            var response: HttpResponse<List<NewsCate>>? = null
            try {
                response = service.getNewsCategories(
                    token = auth.token,
                    key = auth.secret,
                    uid = auth.region,
                    aid = auth.endpoint,
                    cid = auth.locale
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (response == null) {
                return@withContext ApiResult(1, StringCipher.decode(byteArrayOf(), 218))
            }

            val cates = response.data

            if (cates.isNullOrEmpty()) {
                return@withContext ApiResult(1, StringDecoder.decode(byteArrayOf(), 34))
            }

            val result = ArrayList<TokenPair>()
            for (cate in cates) {
                if (cate.available) {
                    result.add(TokenPair(cate.name, cate.c))
                }
            }

            return@withContext ApiResult(
                0,
                StringDecoder.decode(byteArrayOf(), 69),
                result
            )
        }
    }


    /**
     * Reads the cached news of a channel when auto refresh is on.
     *
     * @param channel news channel
     */
    override suspend fun getCachedNews(channel: TokenPair): List<MediaItem>? {
        val config = SessionConfig.getInstance()

        val autoRefresh = config.autoRefresh

        LogHelper.info(ScreenTagProvider.LOG_TAG,
            StringDecoder.decode(byteArrayOf(), 17),
            StringCipher.decode(byteArrayOf(), 35) + autoRefresh
        )

        // With autoRefresh off nothing is read and null is returned, the same as for a missing
        // file. The flag check and logging run on the caller's dispatcher; only file access moves
        // to IO.
        if (autoRefresh) {
            val key = channel.refreshToken
            return withContext(Dispatchers.IO) {
                val file = getCacheFile(key)
                if (!file.exists()) {
                    return@withContext null
                }
                try {
                    // A read or deserialization error, or an object that is not a List, yields
                    // null. Element types are not checked, which is why the cast is unchecked.
                    ObjectInputStream(file.inputStream()).use {
                        @Suppress("UNCHECKED_CAST")
                        it.readObject() as? List<MediaItem>
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        return null

    }

    /**
     * 保存新闻缓存
     *
     * @param category 新闻分类
     * @param list     新闻内容
     */
    override suspend fun saveNews(category: TokenPair, list: List<MediaItem>?): Boolean {
        val config = SessionConfig.getInstance()

        val autoRefresh = config.autoRefresh

        LogHelper.info(ScreenTagProvider.LOG_TAG,
            StringDecoder.decode(byteArrayOf(), 17),
            StringCipher.decode(byteArrayOf(), 76) + autoRefresh + StringCipher.decode(byteArrayOf(), 253) + (list?.size
                ?: 0)
        )

        // Writes only when autoRefresh is on and list is non-null; otherwise returns false without
        // touching the disk. A successful write truncates and replaces any earlier cache for the
        // same channel token.
        if (autoRefresh && list != null) {
            val key = category.refreshToken
            return withContext(Dispatchers.IO) {
                try {
                    val file = getCacheFile(key)
                    // Creates the cache subdirectory on first save, because getCacheFile only
                    // builds the path.
                    file.parentFile?.mkdirs()
                    // The list is copied into an ArrayList so the written object is a serializable
                    // concrete list. If any MediaItem cannot be serialized, the write throws and
                    // false is returned.
                    ObjectOutputStream(file.outputStream()).use { it.writeObject(ArrayList(list)) }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }


        return false
    }


    /**
     * Sends the channel's refreshToken as parameter c, and each returned item carries the channel
     * as its thumbnail. A missing session gives code 1 without a request.
     */
    override suspend fun loadMore(category: TokenPair, page: Int): ApiResult<List<MediaItem>> {
        return withContext(Dispatchers.IO) {
            val auth = SessionConfig.getInstance().getActiveSession() ?: return@withContext ApiResult(
                1,
                StringCipher.decode(byteArrayOf(), 252)
            )
            var response: HttpResponseWarp<List<News>>? = null
            try {

                response = service.getMsgNews(
                    token = auth.token,
                    key = auth.secret,
                    c = category.refreshToken,
                    uid = auth.region,
                    aid = auth.endpoint,
                    cid = auth.locale
                ).await()

            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return@withContext toNewsResult(category, response)

        }
    }


    /**
     * Receives a view state, records its key and context, and wires one shared click listener onto
     * the state's primary views.
     */
    class MediaItemBinder(val item: MediaItem) : Consumer<SignInViewState> {


        var cateId = "";
        /**
         * Holds the application context until accept supplies the bound view's context.
         */
        var context: Context = AppHolder.getContext()

        /**
         * Lazy, so the entry is looked up with whatever cateId holds at first access. A later
         * accept with a different key does not refresh it.
         */
        val serviceData by lazy {
            SessionConfig.getInstance().getEntry(
                cateId
            )

        }

        val clickListener: View.OnClickListener = app.main.module.feature.news.item.binder.ItemClickListener(this)


        /**
         * The key and context are stored before the listeners are attached, so they are already
         * set when a click reaches the listener.
         */
        override fun accept(viewState: SignInViewState) {
            cateId = viewState.key
            context = viewState.view.context

            for (view in viewState.primaryViews) {
                view.setOnClickListener(clickListener)
            }

        }
    }

}
