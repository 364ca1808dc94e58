package app.flow.ad.ui

import android.view.View

/**
 * Click handler that closes the owning ad page.
 */
class PlaqueClickAction(
    val owner: PlaqueAdFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.closeAdPage()
    }
}
