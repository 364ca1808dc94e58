/*
 * Singleton no-op callback, usable wherever a () -> Unit is required.
 */
package app.reward.dialog

object UnitProvider : Function0<Unit> {
    override fun invoke() = Unit
}
