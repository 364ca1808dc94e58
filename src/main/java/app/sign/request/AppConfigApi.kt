package app.sign.request

import app.config.AppConfig
import app.config.EventReport
import app.net.model.ApiResponse
import app.net.model.SyncTask
import net.annotation.RequestParam
import net.annotation.RequestPath
import reactive.core.Observable

interface AppConfigApi {
    @RequestPath("appCfg/v32")
    fun getAppConfig(@RequestParam("value") value: String): Observable<ApiResponse<AppConfig>>

    @RequestPath("/atActive/V1")
    fun getActive(@RequestParam("value") value: String): Observable<ApiResponse<EventReport>>

    @RequestPath("getAppVersions/V1")
    fun getAppVersions(@RequestParam("value") data: String): Observable<ApiResponse<List<SyncTask>>>
}
