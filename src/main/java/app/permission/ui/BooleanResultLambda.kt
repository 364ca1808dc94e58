/*
 * Reports true to the callback whatever integer it is invoked with.
 */
package app.permission.ui

import app.auth.result.Consumer

internal class BooleanResultLambda(
    private val callback: Consumer<Boolean>
) : (Int) -> Unit {
    override fun invoke(item: Int) {
        callback.accept(true)
    }
}
