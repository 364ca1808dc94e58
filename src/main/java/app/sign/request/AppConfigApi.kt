/*
 * Declares Retrofit GET endpoints that each take one "value" query string and return a Deferred
 * ApiResponse: app config, an event report, and a list of sync tasks.
 */
package app.sign.request

import app.config.AppConfig
import app.config.EventReport
import app.cache.model.ApiResponse
import app.net.model.SyncTask
import retrofit2.http.Query
import retrofit2.http.GET
import kotlinx.coroutines.Deferred

interface AppConfigApi {
    @GET("appCfg/v32")
    fun getAppConfig(@Query("value") value: String): Deferred<ApiResponse<AppConfig>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @GET("/atActive/V1")
    fun getActive(@Query("value") value: String): Deferred<ApiResponse<EventReport>>

    @GET("getAppVersions/V1")
    fun getAppVersions(@Query("value") data: String): Deferred<ApiResponse<List<SyncTask>>>
}
