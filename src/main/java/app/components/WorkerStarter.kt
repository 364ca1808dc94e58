package app.components

import androidx.lifecycle.Observer
import app.cache.model.ApiResponse
import app.config.AppConfig
import app.config.check.ConfigCheckWorker
import com.vellafen.api.manager.worker.ProxyWorker

/**
 * Starts the app's config check job: [ConfigCheckWorker], run by [ProxyWorker], asks for the remote config,
 * the app versions and the ad configs while they are missing or failed, and runs again while any of them is.
 * The app observes the remote config with it (MediaSdk.init); the first use starts the job, and each new
 * answer starts a new check.
 */
object WorkerStarter : Observer<ApiResponse<AppConfig>?> {

    init {
        start()
    }

    @JvmStatic
    fun start() {
        ProxyWorker.scheduleWithDefaults(ConfigCheckWorker::class.java, 0L)
    }

    override fun onChanged(value: ApiResponse<AppConfig>?) {
        start()
    }
}
