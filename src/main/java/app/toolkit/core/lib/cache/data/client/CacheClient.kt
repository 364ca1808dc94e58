package app.toolkit.core.lib.cache.data.client

import app.kv.KvStore
import io.reactivex.rxjava3.core.Observable

/**
 * The cache store the scratch card reads its popup settings from (PopupViewModel): JSON texts kept
 * under a key, in the app's key-value store (KvStore). [observe] gives the text kept under the key,
 * or an empty text when none is kept, which CacheEntryParser reads as "nothing cached".
 */
class CacheClient private constructor() {

    fun observe(key: String): Observable<String> =
        Observable.fromCallable { KvStore.instance.store.decodeString(key, "") ?: "" }

    companion object {
        private val client: CacheClient by lazy { CacheClient() }

        @JvmStatic
        fun getInstance(): CacheClient = client
    }
}
