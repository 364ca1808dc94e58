package app.turntable

import oO0O0O0.oo00OOOO.o000OOO

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class ErrorHandler<T>(val owner: TurntableViewModel) : Oooo_2<Throwable> {
    override fun accept(t: Throwable) {
        val logger = owner.logger
        logger.error(o000OOO.oOooo0O(byteArrayOf(), 48) + t.message)

        val defaultConfig = owner.buildDefaultConfig()
        owner.config.oOOo0Oo(defaultConfig)
    }

}
