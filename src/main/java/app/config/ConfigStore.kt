package app.config

import app.cache.source.AppConfigManager

/**
 * 当前配置的访问入口
 */
object ConfigStore {

    /** 逐字节异或还原得到的字符串 */
    @JvmField
    var TAG: String

    init {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (113 xor bytes[0].toInt()).toByte()
        TAG = String(bytes, Charsets.UTF_8)
    }

    /** 当前生效的 params；未加载时为 null */
    val currentParams: Map<String, String>?
        @Synchronized
        get() = currentConfig?.params

    /** The same as [currentParams], for callers that ask for it by call. */
    fun currentParams(): Map<String, String>? = currentParams

    val currentConfig: AppConfig?
        get() = AppConfigManager.instance.autoConfig?.data

    /** The same as [currentConfig], for callers that ask for it by call. */
    fun currentConfig(): AppConfig? = currentConfig

    /**
     * 根据 code 获取参数值，不存在时返回空串
     */
    fun getParam(code: String): String {
        return currentParams?.get(code) ?: ""
    }
}
