/*
 * Builds a TabViewModel with a new NewsDataBootstrap when the requested class is TabViewModel or a
 * supertype of it, and throws IllegalArgumentException for any other class.
 */
package app.news.single.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.base64.Base64Decryptor
import app.news.data.NewsDataBootstrap

class TabViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TabViewModel::class.java)) {
            return TabViewModel(NewsDataBootstrap()) as T
        }
        throw IllegalArgumentException(Base64Decryptor.decodeBase64(byteArrayOf(), 110))
    }
}
