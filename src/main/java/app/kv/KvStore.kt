package app.kv

import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    val store: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceLazy = lazy { KvStore() }

        val instance: KvStore
            get() = instanceLazy.value
    }
}
