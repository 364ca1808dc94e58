package app.core.base.common.storage.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The app's store of JSON texts by key (the day-stamped caches of app/cache3, the step records),
 * reached as `DataBinderMapper.KEY_LAST_SHOWN.getInstance()` / `.cache()`.
 */
enum class DataBinderMapper {
    KEY_LAST_SHOWN;

    fun getInstance(): JsonStore = JsonStore.instance

    fun cache(): JsonStore = JsonStore.instance
}

/** What a save answers: the key and the text kept under it. */
class StoredValue(val key: String, val value: String?)

/** Keeps each text in MMKV under its key; loads emit the kept text, or nothing when there is none. */
class JsonStore private constructor() {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    fun put(key: String, json: String?): Observable<StoredValue> = Observable.fromCallable {
        mmkv.encode(key, json)
        StoredValue(key, json)
    }

    fun upload(key: String, json: String?): Observable<StoredValue> = put(key, json)

    fun load(key: String): Observable<String> = Observable.defer {
        val text = mmkv.decodeString(key, null)
        if (text == null) Observable.empty() else Observable.just(text)
    }

    /** The text under [key], delivered on the main thread (its readers set LiveData values). */
    fun key(key: String): Observable<String> = load(key).observeOn(AndroidSchedulers.mainThread())

    companion object {
        val instance: JsonStore by lazy { JsonStore() }

        @JvmStatic
        fun getService(): JsonStore = instance
    }
}
