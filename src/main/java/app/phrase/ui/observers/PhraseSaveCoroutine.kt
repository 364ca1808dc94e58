/*
 * Saves the binding's quota through the repository store, then publishes the binding to the page
 * LiveData so observers refresh.
 */
package app.phrase.ui.observers

import app.running.core.data.model.Binding

class PhraseSaveCoroutine(
    private val viewModel: PhraseViewModel,
    private val pair: Binding
) {

    /**
     * 保存配额并刷新页面数据
     */
    suspend fun run() {
        viewModel.repository.getStore().saveQuota(pair.key)
        viewModel.pageLiveData.value = pair
    }
}
