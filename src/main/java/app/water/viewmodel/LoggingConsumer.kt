/*
 * Handles StoreResult values by showing a ToastUtil toast each time; the result itself is never
 * read.
 */
package app.water.viewmodel

import app.util.ToastUtil
import app.framework.core.base.store.local.StoreResult
import io.reactivex.rxjava3.functions.Consumer

object LoggingConsumer : Consumer<StoreResult> {
    override fun accept(error: StoreResult?) {
        ToastUtil.show("")
    }
}
