package app.data.store

import app.running.core.data.model.Quota
import app.running.core.data.model.Stamp

/**
 配额会话和应用设置的持久化存储接口
 封装 KV 读写逻辑
 */
interface SessionStore {

    // 保存配额会话到持久化存储
    fun saveSession(session: Quota)

    // 从持久化存储加载配额会话
    fun loadSession(): Quota

    // 保存应用设置
    fun saveSettings(settings: Stamp)

    // 加载应用设置
    fun loadSettings(): Stamp

    // 检查日期变更，如需重置则重置会话
    fun checkAndReset()

    /** [saveSession], under the name the answer and save coroutines call. */
    fun saveQuota(session: Quota) = saveSession(session)

    /** [saveSettings], under the name the answer coroutine calls. */
    fun saveStamp(settings: Stamp) = saveSettings(settings)
}
