package app.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.storage2.AppHolder

/**
 * A module's start step, run by androidx.startup when the app process starts (listed under the
 * InitializationProvider in the manifest): it keeps the application in [AppHolder], then runs [init].
 */
abstract class BaseInitializer : Initializer<Unit> {

    abstract fun init()

    override fun create(context: Context) {
        AppHolder.application = context.applicationContext as Application
        init()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
