package app.turntable

import app.config2.GoldBalanceHelper
import app.cache.expiry.DateUtils
import app.ui.base.AppComponentHolder
import app.model2.ReadingSession

import com.mc.cpyr.running.common.bank.GoldType

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class ConfigParser<T>(val owner: TurntableViewModel) : Oooo_2<String> {


    override fun accept(json: String) {

        if (json.isNotEmpty()) {
            var baseAppComponent = AppComponentHolder.baseAppComponent
            val newConfig: ReadingSession = baseAppComponent.gson().fromJson(json, ReadingSession::class.java)

            // A config saved on another day is replaced by the defaults.
            if (DateUtils.isDifferentDay(newConfig.timestamp)){
                    var defaultConfig: ReadingSession = owner.buildDefaultConfig()
                    owner.config.oOOo0Oo(defaultConfig)

                    val config = GoldBalanceHelper.getLimitSource(GoldType.TURNTABLE)
                owner.duration.oOOo0Oo(if (config != null) config.limit else 30)

                }else{
                owner.config.oOOo0Oo(newConfig)
                owner.duration.oOOo0Oo(newConfig.pageLimit)
            }
        }else{
            var defaultConfig: ReadingSession = owner.buildDefaultConfig()
            owner.config.oOOo0Oo(defaultConfig)

            val config = GoldBalanceHelper.getLimitSource(GoldType.TURNTABLE)
            owner.duration.oOOo0Oo(if (config != null) config.limit else 30)

        }




    }



}
