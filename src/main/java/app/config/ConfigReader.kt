/*
 * Reads values from the current configuration's params through ConfigStore, so a missing config,
 * params map or key becomes an empty string.
 */
package app.config

import app.crypto.base64.Base64Decryptor

object ConfigReader {

    fun readString(key: String): String {
        return ConfigStore.currentParams?.get(key) ?: ""
    }

    /**
     * 读取固定键的浮点参数，缺失或无法解析时返回默认值
     */
    fun readFloat(defaultValue: Float = 1f): Float {
        val code = Base64Decryptor.decodeBase64(byteArrayOf(), 49)
        // An empty or non-numeric string fails toFloatOrNull, which returns the default.
        return readString(code).toFloatOrNull() ?: defaultValue
    }
}
