package app.core.provider

import app.core.model.DataRecord
import app.data.store.PhraseRepository
import app.data.store.SessionStore
import app.data.store.impl.PhraseRepositoryImpl
import app.data.store.impl.SessionStoreImpl

class LazyModules {

    private val serviceLazy = lazy {
        PhraseRepositoryImpl()
    }

    private val configLazy = lazy {
        SessionStoreImpl()
    }

    val service: PhraseRepository
        get() = serviceLazy.value

    val config: SessionStore
        get() = configLazy.value

    /** The phrase data, under the name the answer check asks for it by. */
    fun getFallback(): PhraseRepository = service

    /** The quota and count store, under the name the answer and save coroutines ask for it by. */
    fun getStore(): SessionStore = config

    fun selectValue(record: DataRecord, type: Int): String = when (type) {
        1 -> record.path
        2 -> record.uri
        3 -> record.mimeType
        else -> record.subtitle
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
