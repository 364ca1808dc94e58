/*
 * Handles a failed config load by logging the throwable's message and falling back to the default
 * config, leaving duration unchanged.
 */
package app.turntable

import oO0O0O0.oo00OOOO.o000OOO

import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler<T>(val owner: TurntableViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val logger = owner.logger
        logger.error(o000OOO.oOooo0O(byteArrayOf(), 48) + t.message)

        val defaultConfig = owner.buildDefaultConfig()
        owner.config.setValue(defaultConfig)
    }

}
