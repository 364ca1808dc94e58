package app.core.common.lib.net.api

import app.kv.KvStore
import io.reactivex.rxjava3.core.Observable

/**
 * The store the turntable keeps its daily wheel state in (TurntableViewModel.saveConfig): a JSON text
 * saved under a key. Its path on the server is a hidden string and no request or response class of it
 * is in the tree, so the text is kept in the app's key-value store (KvStore); the answer is the saved text.
 */
interface ApiService {

    fun saveData(key: String, json: String): Observable<String>

    /** The text saved under the key ("" when none): LotteryFragment loads the wheel's state through it (its path is a hidden string). */
    fun loadData(key: String): Observable<String>

    object Provider {
        private val service: ApiService by lazy {
            object : ApiService {
                override fun saveData(key: String, json: String): Observable<String> =
                    Observable.fromCallable {
                        KvStore.instance.store.encode(key, json)
                        json
                    }

                override fun loadData(key: String): Observable<String> =
                    Observable.fromCallable { KvStore.instance.store.decodeString(key) ?: "" }
            }
        }

        @JvmStatic
        fun get(): ApiService = service
    }
}
