/*
 * Cache result consumer that ignores every result it receives.
 */
package app.mirorio.award

import app.toolkit.core.lib.cache.data.CacheResult
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<CacheResult> {
    override fun accept(t: CacheResult) {}
}
