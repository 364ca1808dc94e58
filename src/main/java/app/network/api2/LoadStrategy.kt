/*
 * Abstract rule for whether a menu item loads, and for loading all items through a callback.
 */
package app.network.api2

import app.auth.result.MenuItem
import io.reactivex.rxjava3.functions.Consumer

abstract class LoadStrategy {
    abstract fun shouldLoad(t: MenuItem): Boolean
    abstract fun loadAll(t: Consumer<MenuItem?>?): Boolean
}
