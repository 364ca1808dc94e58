package Oooo.ooOoo0OO.Ooooo00.o0oo0000.Ooooo00.Oooooo0.o0OOo000

import app.log.ErrorTracker

/** A tagged logger (CooldownViewModel's save callbacks): [o0OOo000] logs a failure, [Oooo] a success; over ErrorTracker. */
class Oooo(tag: String) {
    private val logger = ErrorTracker.forTag(tag)

    fun o0OOo000(message: String?) = logger.error(message)

    fun Oooo(message: String?) = logger.info(message)
}
