/*
 * A no-op completion callback, shared as a singleton by gold tasks that need no follow-up.
 */
package app.reward.dialog2

object NewsPresenter : Function0<Unit> {

    override fun invoke() {
    }

}
