package app.phrase.ui.observers

import app.core.provider.GetPhraseDataSuspend
import kotlinx.coroutines.withContext
import o0o000o0.o0oo0000.oO0OO0oo

/**
 * Loads the phrase data through the repository and publishes it to the view model's live data.
 */
class LoadDataContinuation(private val viewModel: PhraseViewModel) {
    suspend fun loadData() {
        viewModel.phraseGroupsLiveData.value = withContext(oO0OO0oo.o0OOo000, GetPhraseDataSuspend(viewModel.repository))
    }
}
