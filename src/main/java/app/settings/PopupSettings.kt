/*
 * Cache entry that holds the popup delay and the enabled flag. Equality and the hash use both
 * fields. Refreshing the timestamp also reloads the delay from the GGL gold limit source.
 */
package app.settings

import app.cache3.CacheEntry
import app.config2.GoldBalanceHelper
import app.crypto.builder.BuilderStringDecoder
import com.mc.cpyr.running.common.bank.GoldType
import app.strings.lookup.codes.decoder.StringDecoder

class PopupSettings(
    var delaySeconds: Int = 30,
    var enabled: Boolean = false
) : CacheEntry() {
    override fun refreshTimestamp() {
        super.refreshTimestamp()
        // Falls back to 30 when getLimitSource returns null or when getLimit yields null.
        delaySeconds = GoldBalanceHelper.getLimitSource(GoldType.GGL)?.getLimit() ?: 30
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is PopupSettings && delaySeconds == other.delaySeconds && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = delaySeconds
        // For example, a delay of 30 with enabled set to true gives 31 * 30 + 1 = 931.
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 38)).append(delaySeconds)
            .append(StringDecoder.decode(byteArrayOf(), 198)).append(enabled)
        return BuilderStringDecoder.decodeInto(byteArrayOf(68), 109, builder)
    }
}
