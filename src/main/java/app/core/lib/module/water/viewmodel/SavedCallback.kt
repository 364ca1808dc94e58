package app.core.lib.module.water.viewmodel

import app.core.base.common.storage.kv.StoredValue
import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Consumer

/** The water page's save went through: logs the key the day's drinks were kept under. */
object SavedCallback : Consumer<StoredValue> {
    override fun accept(value: StoredValue) {
        ErrorTracker.scoped(javaClass.simpleName).info(value.key)
    }
}
