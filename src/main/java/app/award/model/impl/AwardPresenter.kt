/*
 * Loads a cached award value and its thresholds, keeps them in memory, and publishes the value to
 * observers and to a callback. Once currentValue is non-zero, load returns it at once. Otherwise
 * it subscribes through the shared CompositeDisposable to a cache entry and parses each
 * UnitValue's string fields into floats. It also picks a Decimal from the entry's unit to set
 * scale, then emits on valueSubject and calls the callback on the main thread. Parse failures, a
 * null entry or a stream error fall back to defaultValue. getTable picks currentTable from the app
 * mode.
 */
package app.award.model.impl

import app.cache3.CacheEntryParser
import app.toolkit.core.lib.cache.data.client.CacheClient
import app.web.update as emit
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import app.crypto.text.TextDecryptor
import app.state.AppState
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.NoWhenBranchMatchedException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder

class AwardPresenter {

    companion object {
        init {
            // Decoded at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }

    val gson: Gson = AppComponentHolder.baseAppComponent.gson()

    /**
     * Each getTable call overwrites this for mode ordinals 0 to 5; other ordinals leave it as it
     * was.
     */
    var currentTable: AwardTable? = null

    var defaultTable: AwardTable? = null

    /**
     * If this is set to null, load does nothing and never calls its callback.
     */
    var request: CompositeDisposable? = CompositeDisposable()

    /**
     * A new logger is built on each access.
     */
    val logger: ErrorTracker.Logger
        get() = ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 164))

    /**
     * Zero means not yet loaded, so a loaded value of exactly 0 makes every load call query the
     * cache again.
     */
    var currentValue: Float = 0f

    var defaultValue: Float = 0f

    var scale: Float = 0f
    var primaryMinValue: Float = 100f
    var secondaryMinValue: Float = 100f
    var decimal: Decimal = Decimal.THREE_DECIMAL
    val valueSubject: MutableLiveData<Float> = MutableLiveData()

    /**
     * Example: a Decimal at ordinal 2 gives scale 100, and a constant past ordinal 3 throws.
     */
    fun setScaleFor(decimal: Decimal) {
        // The scale follows the position of the value among Decimal's constants
        scale = when (decimal.ordinal) {
            0 -> 0f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getTable(): AwardTable? {
        // Modes at ordinals 0-4 use the default table, ordinal 5 has none
        when (AppState.mode.ordinal) {
            0, 1, 2, 3, 4 -> currentTable = defaultTable
            5 -> currentTable = null
        }
        return currentTable
    }

    fun load(onResult: (Float) -> Unit) {
        val cachedValue = currentValue
        if (cachedValue != 0f) {
            onResult(cachedValue)
            return
        }

        val disposables = request
        if (disposables != null) {
            val key = StringDecoder.decode(byteArrayOf(), 61)
            disposables.add(
                CacheClient.getInstance()
                    .observe(key)
                    .map(
                        CacheEntryParser<UnitValue, Any>(
                            key,
                            UnitValue::class.java
                        )
                    ).map { it as UnitValue }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            if (result != null) {
                                // A null v gives defaultValue. Text that toFloat cannot parse,
                                // such as "abc", throws NumberFormatException, which is logged and
                                // also gives defaultValue.
                                currentValue = try {
                                    result.v?.toFloat() ?: defaultValue
                                } catch (e: Exception) {
                                    logger.info(StringDecoder.decode(byteArrayOf(), 210) + e.message)
                                    defaultValue
                                }

                                // A null u, or a unit that matches no constant, falls back to
                                // THREE_DECIMAL; the decimal field itself is not changed here.
                                val dec: Decimal? = Decimal.entries.find { it.unit == result.u }
                                val finalDec: Decimal = dec ?: Decimal.THREE_DECIMAL
                                setScaleFor(finalDec)

                                // Thresholds keep their previous values (initially 100) when k or
                                // t is missing or unparsable.
                                primaryMinValue = try {
                                    result.k?.toFloat() ?: primaryMinValue
                                } catch (e: Exception) {
                                    logger.info(TextDecryptor.decrypt(byteArrayOf(), 246) + e.message)
                                    primaryMinValue
                                }

                                secondaryMinValue = try {
                                    result.t?.toFloat() ?: secondaryMinValue
                                } catch (e: Exception) {
                                    logger.info(TextDecryptor.decrypt(byteArrayOf(), 35) + e.message)
                                    secondaryMinValue
                                }

                                // Observers get the value before the callback runs.
                                valueSubject.emit(currentValue)
                                logger.info(TextDecryptor.decrypt(byteArrayOf(), 32) + currentValue)
                                onResult(currentValue)
                            } else {
                                currentValue = defaultValue
                                onResult(currentValue)
                            }
                        },
                        { throwable ->
                            logger.error(StringDecoder.decode(byteArrayOf(), 153) + throwable.message)
                            // An error ends the subscription, so later cache updates are no longer
                            // received.
                            currentValue = defaultValue
                            onResult(currentValue)
                        }
                    )
            )
        }
    }
}
