package app.component

import app.cache2.AppInfo
import java.lang.reflect.Proxy

/**
 * The app's components. [Components.appInfo] is the app's [AppInfo] once the app sets it;
 * until then [Components.stubs] stands in: an AppInfo that knows nothing (empty texts, zeros, no
 * values) and does nothing.
 */
class AppComponents {

    val components: Lazy<Components> = lazy { Components() }

    class Components {
        var appInfo: AppInfo? = null

        val stubs: Lazy<AppInfo> = lazy {
            Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, method, _ ->
                when (method.returnType) {
                    String::class.java -> ""
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    Boolean::class.javaPrimitiveType -> false
                    else -> null
                }
            } as AppInfo
        }
    }

    companion object {
        @JvmField
        val PLACEHOLDER = AppComponents()

        val components: Lazy<Components>
            get() = PLACEHOLDER.components
    }
}
