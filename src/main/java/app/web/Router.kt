/*
 * Starts a page by storing the route parameters in the shared ApiResult instance and then
 * navigating through ARouter. With a context, it builds the path through a PageNavigator and
 * navigates with that navigator's base context. Without a context, the global ARouter instance
 * builds a path and navigates with no context.
 */
package app.web

import android.content.Context
import app.crypto.base64.Base64Decryptor
import app.crypto.text.BuilderDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import lib.base.app.page.core.activity.navi.PageNavigator as ContextNavigator
import com.base.lib.core.ui.service.ApiResult
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 页面路由
 */
class Router {
    companion object {
        const val FLAG_NONE: Int = 0

        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 252)
            StringDecoder.decode(byteArrayOf(), 148)
        }

        @JvmStatic
        fun navigate(context: Context?, params: RouteParams) {
            // Creates the shared instance on first use, so the put below always has a target.
            if (ApiResult.instance == null) {
                ApiResult.instance = ApiResult(null)
            }
            val registry: ApiResult = ApiResult.instance!!
            // The parameters are put under a fixed key before either navigation branch runs.
            registry.put(
                Base64Decryptor.decodeBase64(
                    byteArrayOf(), 51
                ), params
            )
            if (context != null) {
                val navigator = ContextNavigator(context)
                val path = StringDecoder.decode(byteArrayOf(), 14)
                val postcard: Postcard = navigator.router.build(path)
                postcard.navigation(navigator.baseContext)
            } else {
                val router = ARouter.getInstance()
                router.build(Base64Decryptor.decodeBase64(byteArrayOf(), 131))
                    .navigation()
            }
        }
    }

    data class RouteParams(
        @JvmField var path: String,
        @JvmField var group: String = "",
        @JvmField var tag: String = "",
        @JvmField var label: String = "",
        @JvmField var enabled: Boolean = false,
    ) {
        /**
         * Builds a label-and-value text for all five fields in declaration order, then passes the
         * builder to BuilderDecoder.appendDecoded and returns what that call returns.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 202)).append(path)
                .append(StringDecoder.decode(byteArrayOf(), 198)).append(group)
                .append(StringDecoder.decode(byteArrayOf(), 90))
                .append(tag)
                .append(Base64Decryptor.decodeBase64(byteArrayOf(), 93)).append(label)
                .append(StringDecoder.decode(byteArrayOf(), 246)).append(enabled)
            return BuilderDecoder.appendDecoded(byteArrayOf(34), 11, builder)
        }
    }
}
