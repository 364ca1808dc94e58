package app.water.sign

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

/**
 * Errors are dropped without logging; the cast fails on non-Throwable values.
 */
object IgnoreErrorConsumer: Oooo_2<Any?> {

  override fun accept(value: Any?) {
    val th = value as Throwable
  }
}
