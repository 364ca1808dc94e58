/*
 * Handles broadcasts by comparing the intent action with two decoded strings. If the action
 * matches the first, it logs a tagged message and runs a Task looked up by name through
 * ServiceManager, when one is found. If it matches the second, it only reads the current calendar
 * fields.
 */
package app.feature.main.prompt.ui.receiver

import app.deeplink.DeepLinkNavigator as ServiceManager
import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.Task
import app.log.ErrorTracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar

import app.strings.lookup.codes.decoder.StringDecoder

import app.crypto.base64.Base64Decryptor

class TimeChangeReceiver : BroadcastReceiver() {

    companion object Factory {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val instance = if (StringDecoder.decode(byteArrayOf(), 1) == intent?.action) {
            ErrorTracker.tag(StringDecoder.decode(byteArrayOf(), 136)).log(Base64Decryptor.decodeBase64(byteArrayOf(), 121))
            // The cast to a nullable type gives null when resolve returns null, but throws
            // ClassCastException if resolve returns an object that is not a Task.
            ServiceManager.resolve(StringDecoder.decode(byteArrayOf(), 109)) as Task?
        } else {
            null
        }
        instance?.invoke()
        // This test runs separately from the first, so an action equal to both strings would
        // trigger both steps.
        if (Base64Decryptor.decodeBase64(byteArrayOf(), 9) == intent?.action) {
            // Reads the current date and time fields; the values are not used.
            Calendar.getInstance().let {
                it.get(Calendar.YEAR)
                it.get(Calendar.MONTH)
                it.get(Calendar.DAY_OF_MONTH)
                it.get(Calendar.HOUR_OF_DAY)
                it.get(Calendar.MINUTE)
                it.get(Calendar.SECOND)
            }
        }
    }
}
