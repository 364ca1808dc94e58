/*
 * Keeps a process-wide, mutable source and model, defaulting to SUSPENSE and LOTTERY.
 */
package app.cache.expiry

import app.log.ErrorTracker
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import app.strings.lookup.codes.decoder.StringDecoder

object LotteryAnimManager {
    var source: Source = Source.SUSPENSE
    var model: Model = Model.LOTTERY
    /**
     * Logs the current source's desp, then hands the source to the callback synchronously on the
     * caller's thread.
     */
    fun fetchSource(callback: (Source) -> Unit) {
        ErrorTracker.getLogger(LotteryAnimManager::class.java.simpleName).log(StringDecoder.decode(byteArrayOf(), 227) + source.desp)
        callback(this.source)
    }
}
