package app.core.lib.module.water.viewmodel

import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Consumer

/** The water page's save failed: logs why. */
object SaveFailedCallback : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ErrorTracker.scoped(javaClass.simpleName).error(e, e.message)
    }
}
