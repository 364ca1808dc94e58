/*
 * Retrofit endpoints for news tabs and news lists, all sharing the lsn, appVer, pid, cha and appid
 * query keys. Each call returns a Deferred that the caller awaits. The Kotlin parameter names
 * differ from the keys; only the `@Query` key is sent, and Retrofit omits a query parameter whose
 * value is null.
 */
package app.news.api

import retrofit2.http.Query
import retrofit2.http.GET
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Deferred

interface NewsApi {
    /**
     * Unlike the two list calls, the category list is wrapped in HttpResponse rather than
     * HttpResponseWarp.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(
        @Query("lsn") token: String?,
        @Query("appVer") key: String?,
        @Query("pid") uid: String?,
        @Query("cha") aid: String?,
        @Query("appid") cid: String?
    ): Deferred<HttpResponse<List<NewsCate>>>

    /**
     * `c` is sent as ctype, selecting which category's news is returned.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun getMsgNews(
        @Query("lsn") token: String?,
        @Query("appVer") key: String?,
        @Query("ctype") c: String?,
        @Query("pid") uid: String?,
        @Query("cha") aid: String?,
        @Query("appid") cid: String?
    ): Deferred<HttpResponseWarp<List<News>>>

    @GET("qihooApi/v4")
    fun getQihooNews(
        @Query("lsn") token: String?,
        @Query("appVer") key: String?,
        @Query("pid") uid: String?,
        @Query("cha") aid: String?,
        @Query("appid") cid: String?
    ): Deferred<HttpResponseWarp<List<News>>>
}
