package app.water.sign

import app.log.ErrorTracker as VLog
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object QueryErrorConsumer: Oooo_2<Any?> {

  override fun accept(value: Any?) {
    val th = value as Throwable
    // Only the message is logged, not the stack trace.
    VLog.scoped("water:vm").error("query water db fail >>> ${th.message}")
  }
}
