package app.core.provider

import app.core.model.DataRecord
import app.data.store.PhraseRepository
import app.data.store.SessionStore
import app.data.store.impl.PhraseRepositoryImpl
import app.data.store.impl.SessionStoreImpl
import oO0Ooo.o0oo0000.o0oo0000.o0OOO000.oooo0O0

class LazyModules {

    private val serviceLazy = oooo0O0.oo0ooooO {
        PhraseRepositoryImpl()
    }

    private val configLazy = oooo0O0.oo0ooooO {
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
