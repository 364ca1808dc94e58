/*
 * Holds the app configuration that JSON deserialization fills: each field is matched by a @Keyed
 * or @SerializedName key, and its private setter leaves outside code only able to read it.
 * hasAnyConfig reports whether any of a chosen subset of fields arrived.
 */
package app.config

import com.google.gson.annotations.SerializedName
import app.ads.config.model.AdCodeConfig
import app.ads.config.model.AdConfig
import app.ads.config.model.AdTabConfig
import app.ads.config.model.AppConfig2
import app.ads.config.model.Keyed
import app.ads.config.model.TaskGroup
import com.tz.gg.appproxy.config.bean.WinMsg

/**
 * 应用配置，字段由 JSON 反序列化填充
 */
class AppConfig {

    @Keyed("a")
    var configStore: app.ads.config.model.AppConfig? = null
        private set

    @Keyed("c")
    var eventDispatcher: AdTabConfig? = null
        private set

    @Keyed("b")
    var listConfig: AppConfig2? = null
        private set

    @SerializedName("novCfg")
    private var novelConfig: AdCodeConfig? = null

    @Keyed("d")
    var dataConfig: TaskGroup? = null
        private set

    @SerializedName("msgCfg")
    var msgConfig: AdConfig? = null
        private set

    @SerializedName("params")
    var params: Map<String, String>? = null
        private set

    @SerializedName("winMsg")
    var winMessages: List<WinMsg>? = null
        private set

    /**
     * 检查 b、c、a 子配置或 params 中是否有任一存在
     */
    fun hasAnyConfig(): Boolean {
        // Only these four fields count, so a config carrying just dataConfig, msgConfig,
        // winMessages or novelConfig still yields false.
        return listConfig != null
            || eventDispatcher != null
            || params != null
            || configStore != null
    }
}
