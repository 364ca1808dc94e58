/*
 * Holds the turntable screen's live data: page items, a weighted level, the current reading
 * session config and a duration that starts at 30. Configs are serialized with the shared Gson and
 * uploaded through the API service, with results logged on the main thread. refreshConfig uploads
 * defaults instead when the current config dates from another day. ConfigParser and ErrorHandler
 * fill config and duration from outside.
 */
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

import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TurntableViewModel : BaseViewModel() {
    val items = MutableLiveData<List<ReadingSession.PageItem>>()
    val levels = MutableLiveData<WeightedPicker.WeightedItem<Int>>()

     val state: StringTable by lazy { StringTable }
    val config = MutableLiveData<ReadingSession>()
    val duration = MutableLiveData<Int>(30)

     fun saveConfig(config: ReadingSession?) {
        // A null config is ignored, so nothing is uploaded.
        if (config == null) return

        val baseAppComponent = AppComponentHolder.baseAppComponent
         var baseAppComponent2 =baseAppComponent.gson()
        var json = baseAppComponent2.toJson(config)!!

        // Makes sure the lazily created store exists before the upload.
        state
        // Success and failure are only logged, and the upload result never changes config or
        // duration.
        addDisposable(ApiService.Provider.get()
            .saveData(o000OOO.oOooo0O(byteArrayOf(), 55), json)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    logger.info(Base64Decryptor.decodeBase64(byteArrayOf(), 4))
                },
                { t ->
                    logger.error(Base64Decryptor.decodeBase64(byteArrayOf(), 194) + t.message)

                }))

    }
    fun refreshConfig(){
        if (DateUtils.isDifferentDay(config.getValue()?.timestamp)){
            saveConfig(buildDefaultConfig())
        }else{
            saveConfig(config.getValue())
        }
    }

    fun buildDefaultConfig(): ReadingSession {
        val list = ArrayList<ReadingSession.PageItem>()
        // The defaults are three page items built from (1,0,5), (5,0,10) and (10,0,15), each with
        // its flag false, in an unhighlighted session.
        list.add(ReadingSession.PageItem(1, 0, 5, false))
        list.add(ReadingSession.PageItem(5, 0, 10, false))
        list.add(ReadingSession.PageItem(10, 0, 15, false))
        return ReadingSession(highlighted = false, items = list)
    }
    /**
     * Each read calls ErrorTracker.tag again rather than caching a logger.
     */
    val logger: ErrorTracker.Logger
        get() {
            return ErrorTracker.tag(o000OOO.oOooo0O(byteArrayOf(), 202))
        }

}
