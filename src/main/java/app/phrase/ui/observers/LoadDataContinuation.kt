package app.phrase.ui.observers

import app.core.provider.GetPhraseDataSuspend
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Loads the phrase data through the repository and publishes it to the view model's live data.
 */
class LoadDataContinuation(private val viewModel: PhraseViewModel) {
    suspend fun loadData() {
        viewModel.phraseGroupsLiveData.value = withContext(Dispatchers.IO) { GetPhraseDataSuspend(viewModel.repository).load() }
    }
}
