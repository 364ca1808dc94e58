package app.kv

import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    val store: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instanceLazy = lazy { KvStore() }

        val instance: KvStore
            get() = instanceLazy.value

        /** The store, as the phrase game's session store asks for it. */
        @JvmName("instanceOf")
        fun getInstance(): KvStore = instance
    }
}
