/*
 * Coordinates finishing SDK preparation from several triggers: observers call completeInit
 * normally, and a timeout coroutine calls it with backFromTimeout after a wait that depends on the
 * network. Normal calls succeed only when the preload loader has a current value and an auto
 * config exists. A successful call stores a timestamp in MMKV, reports true to the pending
 * callback, then clears the callback and cancels the stored job, all on the shared singleton.
 */
package app.permission.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.auth.preload.core.PreLoadManager
import app.auth.result.Consumer
import app.cache.source.AppConfigManager
import app.ui.base.AppComponentHolder
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.builder.BuilderStringDecoder
import app.prefs2.PrefsStore
import kotlinx.coroutines.Job

class SdkPrepareHelper {
    /**
     * Cancelled and cleared by a successful completeInit, so a pending timeout stops when another
     * trigger finishes first.
     */
    var job: Job? = null
    /**
     * Cleared right after it receives true, so later completions do not call it again.
     */
    var callback: Consumer<Boolean>? = null

    companion object {
        val instance: SdkPrepareHelper by lazy { SdkPrepareHelper() }

        init {
            StringDecoder.decode(byteArrayOf(), 238)
        }
    }

    /**
     * Returns 0 when no cellular, Wi-Fi or Ethernet network is found or the check throws, so the
     * timeout completes at once.
     */
    fun computeDelayMillis(): Long {
        val context: Context = AppComponentHolder.baseAppComponent.context()
        var hasNet = false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = cm.activeNetwork
                hasNet = cm.getNetworkCapabilities(nw)?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } == true
            } else {
                @Suppress("DEPRECATION")
                hasNet = cm.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!hasNet) return 0L
        val times = PrefsStore.getInstance().mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 191), 0L)
        // A stored value of 500 gives a 10000 ms wait, 1000 or more gives 3000 ms, and a missing
        // key reads as 0.
        return if (times < 1000L) 10_000L else 3000L
    }

   fun completeInit(type: String, backFromTimeout: Boolean = false): Boolean {
        val tag = Base64Decryptor.decrypt(byteArrayOf(), 178)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 239, builder, type)
        LogHelper.info(tag, builder.append(Base64Decryptor.decrypt(byteArrayOf(), 241)).append(backFromTimeout).toString())
       // Timeout calls skip the readiness checks and always complete.
       if (!backFromTimeout) {
            val ready = if (PreLoadManager.getInstance().loader.current() == null) {
                LogHelper.info(Base64Decryptor.decrypt(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 66))
                false
            } else if (AppConfigManager.instance.autoConfig != null) {
                true
            } else {
                LogHelper.info(StringDecoder.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 67))
                false
            }
           if (!ready) {
                return false
            }
        }
        LogHelper.info(Base64Decryptor.decrypt(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 203))
        PrefsStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 227), System.currentTimeMillis())
        callback?.accept(true)
        callback = null
        job?.cancel()
        job = null
        return true
    }
}
