/*
 * A shared no-op () -> Unit callback, reached through INSTANCE.
 */
package app.debug

/**
 * 不执行任何操作的空回调
 */
class InstanceSupplier : () -> Unit {
    override fun invoke() { }

    companion object {
        @JvmField
        val INSTANCE = InstanceSupplier()
    }
}
