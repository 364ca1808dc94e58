package app.data.snapshot

import oO0O0O0.o000OOO.oOOOoOO0

object AmountCache{
      var amounts= oOOOoOO0<Float>()
}
