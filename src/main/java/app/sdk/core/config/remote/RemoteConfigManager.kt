package app.sdk.core.config.remote

import androidx.lifecycle.LiveData
import app.cache.model.ApiResponse
import app.cache.source.AppConfigManager
import app.config.AppConfig

/** The app's remote config as the idiom page reads it: the config manager's (AppConfigManager) answer. */
class RemoteConfigManager private constructor() {
    val configLiveData: LiveData<ApiResponse<AppConfig>>
        get() = AppConfigManager.instance.autoConfigLiveData

    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
