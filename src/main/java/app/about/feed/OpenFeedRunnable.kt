/*
 * Runnable that, when run, launches a coroutine which builds three key/value pairs from
 * AppInitializer, joins them into one string, Base64Url-encodes its UTF-8 bytes and passes the
 * result to Router.navigate. The encoded string is appended to a route prefix, and it is the only
 * part of the route that changes between calls. buildParamList feeds encodeParams. Both the joined
 * and the encoded strings are logged only when LogConfig.isEnabled(1) is true.
 */
package app.about.feed

import app.debug.AppInitializer
import app.web.Router
import app.base.ActivityTracker
import app.core.log.config.LogConfig
import app.logging.core.util.output.debug.Logger
import app.crypto.base64.Base64Decryptor
import com.vellafen.openlib.ui.about.AboutFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import oO0O0O0.oo00OOOO.o000OOO

/**
 * 构建参数并打开 feed 页面
 */
class OpenFeedRunnable(
    private val fragment: AboutFragment
) : Runnable {

    override fun run() {
        // 获取 ActivityTracker 实例
        ActivityTracker.getInstance()

        // Launching in lifecycleScope ties the work to the fragment's lifecycle, so the navigation
        // is cancelled if the fragment is destroyed first.
        fragment.lifecycleScope.launch {
            // 构建参数列表
            val paramList = buildParamList()

            // 编码参数
            val encodedParams = encodeParams(paramList)

            // 打开页面
            Router.navigate(
                fragment.context,
                Router.RouteParams(
                    o000OOO.oOooo0O(byteArrayOf(), 222) + encodedParams,
                    o000OOO.oOooo0O(byteArrayOf(), 86),
                    Base64Decryptor.decrypt(byteArrayOf(), 57)
                )
            )
        }
    }

    /**
     * 构建参数列表
     */
    private fun buildParamList(): List<Pair<String, String>> {
        return listOf(
            Base64Decryptor.decrypt(byteArrayOf(), 184) to AppInitializer.projectId,
            Base64Decryptor.decrypt(byteArrayOf(), 79) to AppInitializer.getAdId(),
            Base64Decryptor.decrypt(byteArrayOf(), 116) to AppInitializer.checkLogin()
        )
    }

    /**
     * 编码参数
     * 规则：Base64Url(参数拼接)
     */
    private fun encodeParams(paramList: List<Pair<String, String>>): String {
        // 拼接参数字符串
        val urlParams = paramList
            .map { it.first + "=" + it.second }
            .joinToString(Base64Decryptor.decrypt(byteArrayOf(), 131)) { it }

        // 记录拼接后的参数
        if (LogConfig.isEnabled(1)) {
            Logger.d(Base64Decryptor.decrypt(byteArrayOf(), 178) + urlParams)
        }

        // Base64Url 编码
        val encodedUrl = urlParams.toByteArray(Charsets.UTF_8).toByteString().base64Url()

        // 记录编码后的参数
        if (LogConfig.isEnabled(1)) {
            Logger.d(o000OOO.oOooo0O(byteArrayOf(), 156) + encodedUrl)
        }

        // okio's base64Url uses '-' and '_' instead of '+' and '/', so the value can sit inside a
        // URL.
        return encodedUrl
    }
}
