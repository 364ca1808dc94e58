package app.news.api

import Ooooooo.oo0oOOoO.oo00OOOO_2
import Ooooooo.oo0oOOoO.oooo0O0
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import o0o000o0.o0oo0000.oO0o000

interface NewsApi {
    @oooo0O0("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(
        @oo00OOOO_2("lsn") key: String,
        @oo00OOOO_2("appVer") appv: String,
        @oo00OOOO_2("pid") packageName: String,
        @oo00OOOO_2("cha") app: String,
        @oo00OOOO_2("appid") imei: String
    ): oO0o000<HttpResponse<List<NewsCate>>>

    @oooo0O0("msgApi/v4?vgtype=getMsg")
    fun getMsgNews(
        @oo00OOOO_2("lsn") key: String,
        @oo00OOOO_2("appVer") appv: String,
        @oo00OOOO_2("ctype") category: String,
        @oo00OOOO_2("pid") packageName: String,
        @oo00OOOO_2("cha") app: String,
        @oo00OOOO_2("appid") imei: String
    ): oO0o000<HttpResponseWarp<List<News>>>

    @oooo0O0("qihooApi/v4")
    fun getQihooNews(
        @oo00OOOO_2("lsn") key: String,
        @oo00OOOO_2("appVer") appv: String,
        @oo00OOOO_2("pid") packageName: String,
        @oo00OOOO_2("cha") app: String,
        @oo00OOOO_2("appid") imei: String
    ): oO0o000<HttpResponseWarp<List<News>>>
}
