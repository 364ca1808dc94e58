/*
 * Keeps the Application, settable only inside the module, and hands it out as a Context through a
 * property or a static appContext call.
 */
package app.storage2

import android.app.Application
import android.content.Context

internal object AppHolder {
    lateinit var application: Application
        @JvmName("setApplication")
        internal set

    val context: Context get() = application

    @JvmStatic
    @JvmName("appContext")
    fun getContext(): Context = application
}
