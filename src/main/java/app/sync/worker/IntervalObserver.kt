package app.sync.worker

import androidx.lifecycle.Observer
import app.config.AppConfig
import app.cache.model.ApiResponse

/**
 * 配置变化时更新间隔并刷新计划
 */
object IntervalObserver : Observer<ApiResponse<AppConfig>?> {

    override fun onChanged(it: ApiResponse<AppConfig>?) {
        val config = it?.data ?: return
        val durationConfig = config.listConfig ?: return
        val refreshTime = durationConfig.registrationId.toLongOrNull()
        SyncScheduler.intervalMillis = (refreshTime ?: (24L * 60L * 60L)) * 1000L
        SyncScheduler.refresh()
    }
}
