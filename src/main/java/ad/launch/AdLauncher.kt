/*
 * Starts an ad activity from a resumed FragmentActivity, reports ad events and logs ad status
 * results. openAdActivity checks the activity's state, builds a string from bytes and passes it in
 * the options to AdActivityStarter, with StatusLogger as the callback for AdStatus values. Any
 * other kind of Context starts nothing and is only logged. reportEvent puts the event's name, its
 * id and the given event name into one map and hands it to EventReporter.
 */
package ad.launch

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.core.base.ads.display.AdActivityStarter
import app.process.AppLogger
import app.util.function.ResultCallback
import app.core.data.remote.model.entity.EventTarget
import com.common.text.codec.bytes.ByteDecoder
import app.stats.track.event.EventReporter
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 封装启动广告相关的操作
 */
object AdLauncher {

    init {
        // decoded once on class load; the result is not used
        ByteDecoder.decode(byteArrayOf(), 100)
    }

    @Suppress("unused")
    @JvmStatic
    fun openAdActivity(context: Context) {
        if (context is FragmentActivity) {
            val activity: FragmentActivity = context
            // Returns without starting anything unless the activity is not finishing or destroyed
            // and its lifecycle is at least RESUMED.
            if (activity.isDestroyed || activity.isFinishing || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            // each byte is XOR-ed with its predecessor, the first one with a fixed key
            val bs = byteArrayOf()
            var i1 = 8
            // Walking down from index 8 to 1 XORs each byte with its predecessor before that
            // predecessor changes itself.
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (113 xor bs[0].toInt()).toByte()
            val s = String(bs, Charsets.UTF_8)
            // StatusLogger is passed as the ResultCallback that receives the AdStatus values for
            // this start.
            AdActivityStarter.start(
                context,
                AdActivity.Options(s).apply { checkMinimumState = false },
                true,
                StatusLogger
            )
        } else {
            // Only the non-FragmentActivity case reaches here, and the context's string form goes
            // into the message.
            AppLogger.log(
                ByteDecoder.decode(byteArrayOf(), 37),
                StringDecoder.decode(byteArrayOf(), 10) + context + ByteDecoder.decode(byteArrayOf(), 177)
            )
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun reportEvent(event: EventTarget, eventName: String) {
        val params = mutableMapOf<String, String>()
        // A null event name becomes an empty string, so every map value stays a non-null String.
        params[StringDecoder.decode(byteArrayOf(), 229)] = event.name ?: ""
        params[ByteDecoder.decode(byteArrayOf(), 206)] = event.id
        params[ByteDecoder.decode(byteArrayOf(), 185)] = eventName
        EventReporter.report(ByteDecoder.decode(byteArrayOf(), 12), params)
    }

    /**
     * Logs each AdStatus it receives by appending the status's string form to a message built from
     * bytes, under a decoded tag.
     */
    object StatusLogger : ResultCallback<AdStatus> {
        override fun accept(t: AdStatus) {
            val tag = ByteDecoder.decode(byteArrayOf(), 16)
            // each byte is XOR-ed with its predecessor, the first one with a fixed key
            val bs = byteArrayOf()
            var i1 = 12
            // The same descending XOR pass as in openAdActivity, here from index 12 down to 1.
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (91 xor bs[0].toInt()).toByte()
            AppLogger.log(tag, String(bs, Charsets.UTF_8) + ByteDecoder.decode(byteArrayOf(), 73) + t)
        }
    }
}
