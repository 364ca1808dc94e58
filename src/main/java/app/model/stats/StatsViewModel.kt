/*
 * Exposes four integer LiveData fields backed by a cached IntQuad. The constructor loads the value
 * stored under a decoded key, moves to the main thread and passes it to StatsObserver, ignoring
 * errors. getBody stores a new value under the same key and reports through toasts.
 */
package app.model.stats

import app.ad.init.ConstantsInit
import app.ad.range.IntQuad
import app.base.viewmodel.BaseViewModel
import app.cache3.CacheEntryParser
import app.cache3.CacheManager
import app.core.base.common.storage.kv.DataBinderMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Objects

class StatsViewModel : BaseViewModel {
    val firstValue: MutableLiveData<Int?> = MutableLiveData()
    val secondValue: MutableLiveData<Int?> = MutableLiveData()
    val thirdValue: MutableLiveData<Int?> = MutableLiveData()
    val fourthValue: MutableLiveData<Int?> = MutableLiveData()
    val stateHolder: Lazy<ConstantsInit>
    /**
     * Holds the last IntQuad that was received or stored; StatsObserver reads its parts back from
     * here.
     */
    var state: IntQuad? = null

    constructor() {
        this.stateHolder = lazy { ConstantsInit }

        // Forces the lazy holder to evaluate during construction rather than on first use.
        Objects.requireNonNull(this.stateHolder.value) // Trigger holder init

        val cacheKey: String =
            StringDecoder.decode(byteArrayOf(), 103)
        val entryParser: CacheEntryParser<IntQuad, Any> = CacheEntryParser<IntQuad, Any>(
            cacheKey,
            IntQuad::class.java
        )
        postEvent(
            DataBinderMapper.KEY_LAST_SHOWN.getInstance().load(cacheKey).map(entryParser).map { it as IntQuad }
                .observeOn(UiSchedulers.mainThread())
                .subscribe(
                    StatsObserver(this),
                    IgnoreErrorConsumer
                )
        )
    }

    /** Keeps the values of the body page's form under the key they are loaded from (the page's submit). */
    fun getBody(value: IntQuad) {
        // state is set before the store completes, so it keeps the new value even if storing
        // fails; the LiveData fields are not updated here.
        state = value
        postEvent(
            CacheManager.store(StringDecoder.decode(byteArrayOf(), 103), value)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(ResultErrorLogger, ErrorLogger)
        )
    }
}
