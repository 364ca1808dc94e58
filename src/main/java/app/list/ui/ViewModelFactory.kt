/*
 * Supplies HotNewsViewModel instances, each with a new NewsRepository, to ViewModelProvider. A
 * request for any other class throws IllegalArgumentException.
 */
package app.list.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.base64.Base64Decryptor
import app.news.data.HotNewsHolder as NewsRepository

/**
 * ViewModel factory for HotNewsViewModel.
 */
class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, which still receives a
        // HotNewsViewModel.
        if (modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            return HotNewsViewModel(
                NewsRepository()
            ) as T
        }
        throw IllegalArgumentException(Base64Decryptor.decrypt(byteArrayOf(), 205))
    }
}
