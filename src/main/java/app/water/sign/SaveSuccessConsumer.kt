/*
 * Success callback for saving a water sign-in: it casts the result to SaveResult and logs a fixed
 * info line.
 */
package app.water.sign

import app.common.data.SaveResult
import app.log.ErrorTracker as VLog
import io.reactivex.rxjava3.functions.Consumer

object SaveSuccessConsumer: Consumer<Any?> {

  override fun accept(value: Any?) {
    val b = value as SaveResult
    VLog.scoped("water:vm").info("save water sign in db suc!")
  }
}
