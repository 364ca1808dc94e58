/*
 * Supplies application lifecycle hooks where only onCreate does work. It seeds the PageCache
 * singleton with four key-value pairs, each key and value produced at startup by a decrypt call,
 * and chains the writes on put's return value. The remaining hooks are empty, and the two flag
 * methods return 0 and false.
 */
package app.init

import android.app.Application
import android.content.Context
import app.cache.PageCache
import app.crypto.base64.Base64Decryptor
import com.dn.vi.app.base.app.callback.IAppCallback
import oO0O0O0.oo00OOOO.o000OOO

class AppInitCallback : IAppCallback {
    override fun getAppCompatVersion(): Int {
        return 0
    }

    override fun checkMultipleProcessAppInit(): Boolean {
        return false
    }

    override fun onLowMemory(application: Application) {

    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onTerminate(application: Application) {

    }

    override fun onCreate(application: Application) {
        PageCache.getInstance()
            .put(Base64Decryptor.decrypt(byteArrayOf(), 197), o000OOO.oOooo0O(byteArrayOf(), 162))
            .put(Base64Decryptor.decrypt(byteArrayOf(), 11), o000OOO.oOooo0O(byteArrayOf(), 193))
            .put(Base64Decryptor.decrypt(byteArrayOf(), 200), Base64Decryptor.decrypt(byteArrayOf(), 31))
            .put(o000OOO.oOooo0O(byteArrayOf(), 127), Base64Decryptor.decrypt(byteArrayOf(), 153))
    }

    override fun onTrimMemory(application: Application, level: Int) {

    }
}
