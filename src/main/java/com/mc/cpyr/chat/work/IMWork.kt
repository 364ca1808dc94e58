/*
 * Ties ForegroundPollService to an observed lifecycle. ON_START starts the service and ON_DESTROY
 * stops it. Each transition is logged through ErrorTracker only when LogConfig.isLoggable(1) is
 * true, and both calls use the context from AppComponentHolder.
 */
package com.mc.cpyr.chat.work

import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import app.cache.model.MessageRecord
import app.core.log.config.LogConfig
import app.crypto.base64.Base64Decryptor
import app.poll.foreground.ForegroundPollService
import app.strings.lookup.codes.decoder.StringDecoder

class IMWork : LifecycleObserver {

    companion object {
        /**
         * Sits in the companion, so every IMWork instance and every observer share this one
         * LiveData; this class only declares it and never posts to it.
         */
        val statusLiveData = MutableLiveData<MessageRecord>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        if (LogConfig.isLoggable(1)) {
            ErrorTracker.tag("${Base64Decryptor.decodeBase64(byteArrayOf(), 90)}${IMWork::class.java.simpleName}")
                .log("${Base64Decryptor.decodeBase64(byteArrayOf(), 229)}")
        }
        val context = AppComponentHolder.baseAppComponent.context
        // From API 26 a service can't simply be started from the background, so
        // startForegroundService is used there. The service must then call startForeground soon,
        // or the system stops it.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(Intent(context, ForegroundPollService::class.java))
        } else {
            context.startService(Intent(context, ForegroundPollService::class.java))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        if (LogConfig.isLoggable(1)) {
            ErrorTracker.tag("${Base64Decryptor.decodeBase64(byteArrayOf(), 89)}${IMWork::class.java.simpleName}")
                .log("${StringDecoder.decode(byteArrayOf(), 19)}")
        }
        val context = AppComponentHolder.baseAppComponent.context
        // The stop happens at ON_DESTROY rather than ON_STOP, so polling keeps running while the
        // owner is only in the background.
        context.stopService(Intent(context, ForegroundPollService::class.java))
    }

}
