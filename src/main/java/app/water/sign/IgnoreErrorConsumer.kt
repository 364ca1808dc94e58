/*
 * Error callback that takes a failure and discards it silently.
 */
package app.water.sign

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer: Consumer<Any?> {

  override fun accept(value: Any?) {
    val th = value as Throwable
  }
}
