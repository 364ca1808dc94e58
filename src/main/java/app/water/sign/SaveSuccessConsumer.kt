package app.water.sign

import app.common.data.SaveResult
import app.log.ErrorTracker as VLog
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object SaveSuccessConsumer: Oooo_2<Any?> {

  override fun accept(value: Any?) {
    // Only logs success; the SaveResult contents are not checked.
    val b = value as SaveResult
    VLog.scoped("water:vm").info("save water sign in db suc!")
  }
}
