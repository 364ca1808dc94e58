/*
 * Formats a placement as its closeLabel and its tags joined by a colon, with kind choosing among
 * three branches that build the same text.
 */
package app.console.fragment

import app.ads.config.model.AppConfig2

private class PairSummaryLambda(private val kind: Int) : Function1<AppConfig2.Placement, Any> {
    override fun invoke(p: AppConfig2.Placement): Any = when (kind) {
        0 -> "" + p.closeLabel + ":" + p.tags
        1 -> "" + p.closeLabel + ":" + p.tags
        else -> "" + p.closeLabel + ":" + p.tags
    }

    companion object {
        /**
         * Shared instances for kinds 0, 1 and 2. Any other kind falls to the else branch.
         */
        val KIND_ZERO = PairSummaryLambda(0)
        val KIND_ONE = PairSummaryLambda(1)
        val KIND_TWO = PairSummaryLambda(2)
    }
}
