/*
 * Logs a failed water database query, with the throwable's message, under the water:vm scope.
 */
package app.water.sign

import app.log.ErrorTracker as VLog
import io.reactivex.rxjava3.functions.Consumer

object QueryErrorConsumer: Consumer<Any?> {

  override fun accept(value: Any?) {
    val th = value as Throwable
    VLog.scoped("water:vm").error("query water db fail >>> ${th.message}")
  }
}
