/*
 * Supplies a new, empty SparseIntArray on each invoke, typed only as Any.
 */
package app.gold.cache

import android.util.SparseIntArray
import kotlin.jvm.functions.Function0

object SparseIntArrayFactory : Function0<Any> {
    override fun invoke(): Any {
        return SparseIntArray()
    }
}
