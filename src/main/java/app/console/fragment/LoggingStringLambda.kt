/*
 * An identity function that returns its String argument unchanged, typed as Any.
 */
package app.console.fragment

private object LoggingStringLambda : Function1<String, Any> {
    override fun invoke(p1: String): Any {

        return p1
    }
}
