/*
 * A Function1 callback that accepts an Int and does nothing.
 */
package app.console.fragment

private object IntToUnitLambda : Function1<Int, kotlin.Unit> {
    override fun invoke(input: Int) {
        // intentionally empty
    }
}
