package app.sdk.config

import android.content.Context
import java.util.concurrent.Callable
import app.core.scenes.AppInstallPopupScenes

open class ResourceStringCallable(
    val context: Context,
    val key: String,
    val defaultValue: String
) : Callable<String> {

    override fun call(): String {
        return AppInstallPopupScenes.getString(context, key, defaultValue)
            ?: defaultValue
    }
}
