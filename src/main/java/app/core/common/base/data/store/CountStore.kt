package app.core.common.base.data.store

import android.content.Context
import android.content.SharedPreferences
import app.ui.base.AppComponentHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The popup counters (show counts, last show times, daily counts), kept in the app's preferences;
 * each key also keeps the time it last changed. [rx] gives the same store as Rx sources.
 */
object CountStore {

    private const val FILE = "count_store"
    private const val TIME_SUFFIX = "#updatedAt"

    private val prefs: SharedPreferences
        get() = AppComponentHolder.baseAppComponent.application().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getIntNow(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putIntNow(key: String, value: Int) {
        prefs.edit().putInt(key, value).putLong(key + TIME_SUFFIX, System.currentTimeMillis()).commit()
    }

    fun getLongNow(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLongNow(key: String, value: Long) {
        prefs.edit().putLong(key, value).putLong(key + TIME_SUFFIX, System.currentTimeMillis()).commit()
    }

    fun clear() {
        prefs.edit().clear().commit()
    }

    private val rxStore = RxStore()

    fun rx(): RxStore = rxStore

    class RxStore {
        fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable { getIntNow(key, defaultValue) }

        fun putInt(key: String, value: Int): Completable = Completable.fromAction { putIntNow(key, value) }

        fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { getLongNow(key, defaultValue) }

        fun putLong(key: String, value: Long): Completable = Completable.fromAction { putLongNow(key, value) }

        /** The counter under [key], or nothing when none was kept. */
        fun findRecord(key: String): Maybe<CountRecord> = Maybe.fromCallable {
            if (!prefs.contains(key)) null
            else CountRecord(key, 1L, prefs.getInt(key, 0), prefs.getLong(key + TIME_SUFFIX, 0L))
        }
    }
}
