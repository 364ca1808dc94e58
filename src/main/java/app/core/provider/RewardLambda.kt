package app.core.provider

class RewardLambda(
    val owner: PhraseObserver<*>
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        owner.controller.listener?.onReward(
            owner.index.toFloat()
        )
    }
}
