package app.water.sign

import app.log.ErrorTracker as VLog
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object SaveErrorConsumer: Oooo_2<Any?> {

  override fun accept(value: Any?) {
    val th = value as Throwable
    // Logs a fixed text; the throwable's details are not recorded.
    VLog.scoped("water:vm").error("save water sign in db fail!")
  }
}
