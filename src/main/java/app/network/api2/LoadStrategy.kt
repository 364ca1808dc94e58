package app.network.api2

import app.auth.result.MenuItem
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

abstract class LoadStrategy {
    abstract fun shouldLoad(t: MenuItem): Boolean
    abstract fun loadAll(t: Oooo_2<MenuItem?>?): Boolean
}
