package core.framework.kit.runtime.app

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * The app's Application hooks (IAppCallback), which the Application base calls at its attach,
 * create, terminate and memory events, the higher priority first. A hook whose class is not in the
 * build is skipped.
 */
object AppCallbacks {

    private val names = listOf(
        "app.init4.AppInitCallback",
        "app.startup.callback.AppInitCallback",
        "app.init3.AppInitCallback",
        "app.scenes.ScenesAppCallback",
        "app.init.AppInitCallback",
        "app.route.RouteInitCallback",
    )

    val callbacks: List<IAppCallback> by lazy {
        names.mapNotNull { name ->
            try {
                Class.forName(name).getConstructor().newInstance() as IAppCallback
            } catch (e: ClassNotFoundException) {
                null
            }
        }.sortedByDescending { it.priority() }
    }

    fun attach(application: Application, base: Context) = callbacks.forEach { it.onAttach(application, base) }

    fun create(application: Application) = callbacks.forEach {
        it.onCreate(application)
        it.registerRoutes(application)
    }

    fun terminate(application: Application) = callbacks.forEach { it.onTerminate(application) }

    fun lowMemory(application: Application) = callbacks.forEach { it.onLowMemory(application) }

    fun trimMemory(application: Application, level: Int) = callbacks.forEach { it.onTrimMemory(application, level) }
}
