/*
 * Registers the keys "csy" and "redenvelopes" in PageCache, both pointing to "/app/main", when
 * registerRoutes runs; the other lifecycle hooks are empty.
 */
package app.route

import android.app.Application
import android.content.Context
import app.cache.PageCache
import com.dn.vi.app.base.app.callback.IAppCallback

class RouteInitCallback : IAppCallback {

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun isAsyncInit(): Boolean {
        return false
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Each put goes through PageCache.getInstance(), so both entries go into the instance that
     * getter returns.
     */
    override fun registerRoutes(application: Application) {
        PageCache.getInstance().put("csy", "/app/main")
        PageCache.getInstance().put("redenvelopes", "/app/main")
    }


}
