package app.phrase.ui.observers

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

/**
 * Continuation for refreshing UI in a delayed manner.
 */
class DelayedRefreshContinuation(private val fragment: PhraseFragment) {
    suspend fun refresh() {
        delay(5000)
        fragment.removeOverlay()
        fragment.currentItemView?.let { currentItemView ->
            fragment.overlayView = fragment.stateLazy.value.show(
                fragment.binding.rootLayout,
                currentItemView,)
            // Mark the selected phrase and redraw its row
            fragment.viewModel.selectedPhrase?.apply {
                this.flagged = true
                fragment.adapter?.notifyItemChanged(index.toInt())
            }
        }
    }
}
