/*
 * Runs on the dialog result, ignores status, and sends the amount as a Float to the helper's
 * listener.
 */
package app.core.provider

class RewardLambda(
    val owner: PhraseObserver<*>,
    val amount: Int
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        owner.controller.listener?.onReward(
            amount.toFloat()
        )
    }
}
