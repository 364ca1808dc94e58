package app.sync.worker

import androidx.lifecycle.Observer

/**
 * 开关状态变为开启时刷新计划
 */
object EnabledObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            SyncScheduler.refresh()
        }
    }
}
