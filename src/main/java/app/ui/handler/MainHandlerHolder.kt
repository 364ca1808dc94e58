package app.ui.handler

import android.os.Handler
import android.os.Looper

/** 持有主线程 Handler 的单例容器，仅在首次访问时创建。 */
object MainHandlerHolder {

    /** 始终为 null 的静态引用。 */
    val placeholder: MainHandlerHolder? = null

    /** 懒加载的主线程 Handler。 */
    val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
}
