/*
 * Holds one shared visibility flag and an enabled switch in an object created lazily on first use;
 * get and getInstance both return that same object.
 */
package app.data

import app.crypto.base64.Base64Decryptor
import androidx.lifecycle.MutableLiveData

internal class AppStateHolder private constructor() {

    companion object {
        init {
            // 解码结果未使用
            Base64Decryptor.decodeBase64(byteArrayOf(), 1)
        }

        private val lazyInstance = lazy { AppStateHolder() }

        /**
         * 获取单例对象
         */
        fun get(): AppStateHolder = lazyInstance.value

        fun getInstance(): AppStateHolder = get()
    }

    /**
     * 当前界面是否可见
     */
    val visibleState = MutableLiveData(false)

    var enabled = true
}
