/*
 * Shared function object for callers that ignore the float result.
 */
package app.award.model.impl

class NoopFloatHandler : (Float) -> Unit {
    override fun invoke(value: Float) {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = NoopFloatHandler()
    }
}
