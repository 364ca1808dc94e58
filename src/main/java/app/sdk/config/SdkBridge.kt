package app.sdk.config

import android.app.Activity
import android.content.Context
import android.content.Intent

interface SdkBridge {

    fun getProvider(): Provider

    fun init2(context: Context)

    fun isReady(): Boolean

    fun addMapper(mapper: KeyValueMapper)

    fun removeMapper(mapper: KeyValueMapper)

    fun checkPermission(activity: Activity): Boolean

    fun handleIntent(context: Context, intent: Intent)

    fun launch(context: Context, intent: Intent)

    fun getVersion(): String

    fun getId(): String

    fun start()

    fun stop()

    fun reset()
}
