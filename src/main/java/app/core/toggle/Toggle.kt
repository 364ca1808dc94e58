/*
 * Contract for a toggle with an active flag, level, timeouts and a suspending state wait.
 */
package app.core.toggle

interface Toggle {

    suspend fun awaitState(): Boolean

    fun getLevel(active: Boolean): Int

    fun getTimeout(index: Int): Long

    fun isActive(): Boolean

    fun setActive(active: Boolean)

}
