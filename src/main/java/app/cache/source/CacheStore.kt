package app.cache.source

import app.cache.model.ApiResponse
import app.config.AppConfig
import app.config.EventReport
import app.net.model.SyncTask

/**
 * Where [AppConfigManager] gets the remote config and the activation report from: the server, or
 * the copy kept from the last good answer.
 */
interface CacheStore {

    /** The remote config, from the server. */
    suspend fun getConfig(): ApiResponse<AppConfig>

    /** When the kept copy was written (ms), 0 if never. */
    fun getLastUpdated(): Long

    /** The kept copy of the remote config, or null. */
    suspend fun readConfig(): ApiResponse<AppConfig>?

    /** Keeps the remote config; true when written. */
    suspend fun writeConfig(response: ApiResponse<AppConfig>): Boolean

    /** The activation report, from the server. */
    suspend fun loadPage(): ApiResponse<EventReport>

    /** The kept copy of the activation report, or null. */
    suspend fun deletePage(): ApiResponse<EventReport>?

    /** Keeps the activation report; true when written. */
    suspend fun insertPage(response: ApiResponse<EventReport>): Boolean

    /** The server's app-versions list. */
    suspend fun getAppVersions(): ApiResponse<List<SyncTask>>
}
