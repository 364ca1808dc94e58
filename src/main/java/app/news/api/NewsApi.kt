package app.news.api

import retrofit2.http.Query
import retrofit2.http.GET
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Deferred

interface NewsApi {
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(
        @Query("lsn") key: String,
        @Query("appVer") appv: String,
        @Query("pid") packageName: String,
        @Query("cha") app: String,
        @Query("appid") imei: String
    ): Deferred<HttpResponse<List<NewsCate>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMsgNews(
        @Query("lsn") key: String,
        @Query("appVer") appv: String,
        @Query("ctype") category: String,
        @Query("pid") packageName: String,
        @Query("cha") app: String,
        @Query("appid") imei: String
    ): Deferred<HttpResponseWarp<List<News>>>

    @GET("qihooApi/v4")
    fun getQihooNews(
        @Query("lsn") key: String,
        @Query("appVer") appv: String,
        @Query("pid") packageName: String,
        @Query("cha") app: String,
        @Query("appid") imei: String
    ): Deferred<HttpResponseWarp<List<News>>>
}
