/*
 * Logs a fixed failure line when saving a water sign-in fails, without the throwable's details.
 */
package app.water.sign

import app.log.ErrorTracker as VLog
import io.reactivex.rxjava3.functions.Consumer

object SaveErrorConsumer: Consumer<Any?> {

  override fun accept(value: Any?) {
    val th = value as Throwable
    VLog.scoped("water:vm").error("save water sign in db fail!")
  }
}
