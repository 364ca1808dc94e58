package app.bounce.countdown

import java.util.concurrent.TimeUnit

import Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0oo0000.o0OOO000.Ooooo00
import oO0O0O0.o000OOO.oO000O0o_2

import oO0Ooo.o0oo0000.o0oo0000.Ooooo00.ooOoo0OO

class CountdownTimer(val store: oO000O0o_2) {

    val lazyCounter = lazy { Ooooo00(store) }

    fun countdown(unit: TimeUnit, init: Long): ooOoo0OO<Long> {
        return ooOoo0OO.o0OOO000(0L, 1L, unit)
            .ooOoo0OO(init)
            .o0OOo000(lazyCounter.value.o0oo0000())
    }
}
