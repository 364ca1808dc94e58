package app.turntable

import app.base.viewmodel.BaseViewModel
import app.cache.expiry.DateUtils
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import app.core.common.lib.net.api.ApiService
import app.crypto.base64.Base64Decryptor
import app.debug.WeightedPicker
import app.model2.ReadingSession
import app.strings.StringTable

import java.util.ArrayList

import oO0O0O0.o000OOO.oOOOoOO0
import oO0O0O0.oo00OOOO.o000OOO

import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00

class TurntableViewModel : BaseViewModel() {
    val items = oOOOoOO0<List<ReadingSession.PageItem>>()
    val levels = oOOOoOO0<WeightedPicker.WeightedItem<Int>>()

     val state: StringTable by lazy { StringTable() }
    val config = oOOOoOO0<ReadingSession>()
    val duration = oOOOoOO0<Int>(30)

     fun saveConfig(config: ReadingSession?) {
        if (config == null) return

        val baseAppComponent = AppComponentHolder.baseAppComponent
         var baseAppComponent2 =baseAppComponent.gson()
        var json = baseAppComponent2.toJson(config)!!

        // Makes sure the lazily created store exists before the upload.
        state
        addDisposable(ApiService.Provider.get()
            .saveData(o000OOO.oOooo0O(byteArrayOf(), 55), json)
            .oOoOo00(Ooooo00.o0oo0000())
            .o0OOO000(
                { _ ->
                    logger.info(Base64Decryptor.decodeBase64(byteArrayOf(), 4))
                },
                { t ->
                    logger.error(Base64Decryptor.decodeBase64(byteArrayOf(), 194) + t.message)

                }))

    }
    fun refreshConfig(){
        if (DateUtils.isDifferentDay(config.Oooooo0()?.timestamp)){
            saveConfig(buildDefaultConfig())
        }else{
            saveConfig(config.Oooooo0())
        }
    }

    fun buildDefaultConfig(): ReadingSession {
        val list = ArrayList<ReadingSession.PageItem>()
        list.add(ReadingSession.PageItem(1, 0, 5, false))
        list.add(ReadingSession.PageItem(5, 0, 10, false))
        list.add(ReadingSession.PageItem(10, 0, 15, false))
        return ReadingSession(toned = false, page = 0, position = 0, timestamp = 0L, items = list, pageLimit = 15)
    }
    val logger: ErrorTracker.Logger
        get() {
            return ErrorTracker.tag(o000OOO.oOooo0O(byteArrayOf(), 202))
        }

}
