/*
 * Turns a stored JSON string into the turntable view model's config and duration. An empty string,
 * or a config whose timestamp falls on another day, yields the default config. Otherwise the
 * parsed session and its page limit are published.
 */
package app.turntable

import app.config2.GoldBalanceHelper
import app.cache.expiry.DateUtils
import app.ui.base.AppComponentHolder
import app.model2.ReadingSession

import com.mc.cpyr.running.common.bank.GoldType

import io.reactivex.rxjava3.functions.Consumer

class ConfigParser<T>(val owner: TurntableViewModel) : Consumer<String> {


    override fun accept(json: String) {

        if (json.isNotEmpty()) {
            var baseAppComponent = AppComponentHolder.baseAppComponent
            val newConfig: ReadingSession = baseAppComponent.gson().fromJson(json, ReadingSession::class.java)

            // A config saved on another day is replaced by the defaults.
            if (DateUtils.isDifferentDay(newConfig.timestamp)){
                    var defaultConfig: ReadingSession = owner.buildDefaultConfig()
                    owner.config.setValue(defaultConfig)

                    val config = GoldBalanceHelper.getLimitSource(GoldType.TURNTABLE)
                // When no turntable limit source is found, duration falls back to 30.
                owner.duration.setValue(if (config != null) config.limit else 30)

                }else{
                owner.config.setValue(newConfig)
                owner.duration.setValue(newConfig.pageLimit)
            }
        }else{
            // Empty input takes the same default path as a stale config.
            var defaultConfig: ReadingSession = owner.buildDefaultConfig()
            owner.config.setValue(defaultConfig)

            val config = GoldBalanceHelper.getLimitSource(GoldType.TURNTABLE)
            owner.duration.setValue(if (config != null) config.limit else 30)

        }




    }



}
