package app.console.fragment

import kotlin.jvm.internal.Lambda

object ResultIgnoringLambda : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
