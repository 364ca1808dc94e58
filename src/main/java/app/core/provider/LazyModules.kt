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
