/*
 * Copies each IntQuad into StatsViewModel: state takes the whole value, and each non-null part
 * goes to its matching LiveData, so a null part keeps the earlier value.
 */
package app.model.stats

import app.ad.range.IntQuad
import io.reactivex.rxjava3.functions.Consumer

class StatsObserver(val viewModel: StatsViewModel) : Consumer<IntQuad> {
    override fun accept(t: IntQuad) {
        viewModel.state = t

        // Publish only the values that are present
        if ((t?.first ?: null) != null) {
            // setValue needs the main thread; StatsViewModel applies observeOn(mainThread) before
            // subscribing this.
            viewModel.firstValue.setValue(t?.first)
        }
        if ((viewModel.state?.second ?: null) != null) {
            viewModel.secondValue.setValue(viewModel.state?.second)
        }
        if ((viewModel.state?.third ?: null) != null) {
            viewModel.thirdValue.setValue(viewModel.state?.third)
        }
        if ((viewModel.state?.fourth ?: null) != null) {
            viewModel.fourthValue.setValue(viewModel.state?.fourth)
        }
    }
}
