/*
 * A shared do-nothing function for any place needing () -> Unit.
 */
package app.scratch.unit

object UnitProvider : () -> Unit {
    override fun invoke() {}
}
