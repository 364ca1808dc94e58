/*
 * Factory that hands ViewModelProvider a TabViewModel built over a new NewsDataBootstrap and
 * rejects every other class.
 */
package app.news.hot.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.data.NewsDataBootstrap
import oO0O0O0.oo00OOOO.o000OOO

class AppInstallPopupScenes : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TabViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TabViewModel(NewsDataBootstrap()) as T
        }
        // Reached unless modelClass is TabViewModel or one of its supertypes.
        throw IllegalArgumentException(o000OOO.oOooo0O(byteArrayOf(), 102))
    }
}
