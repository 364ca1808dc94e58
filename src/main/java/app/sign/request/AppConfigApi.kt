package app.sign.request

import app.config.AppConfig
import app.config.EventReport
import app.net.model.ApiResponse
import app.net.model.SyncTask
import retrofit2.http.Query
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface AppConfigApi {
    @GET("appCfg/v32")
    fun getAppConfig(@Query("value") value: String): Observable<ApiResponse<AppConfig>>

    @GET("/atActive/V1")
    fun getActive(@Query("value") value: String): Observable<ApiResponse<EventReport>>

    @GET("getAppVersions/V1")
    fun getAppVersions(@Query("value") data: String): Observable<ApiResponse<List<SyncTask>>>
}
