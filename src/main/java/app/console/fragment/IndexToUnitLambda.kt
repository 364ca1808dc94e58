/*
 * A Function1 callback that accepts an Int index and does nothing.
 */
package app.console.fragment

private object IndexToUnitLambda : Function1<Int, kotlin.Unit> {
    override fun invoke(input: Int) {
        // intentionally empty
    }
}
