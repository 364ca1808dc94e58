package app.phrase.ui.observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.running.core.data.model.Session
import app.core.module.phrase.databinding.PhraseFragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch
import phrase.flow.adapter.PhraseAdapter
import phrase.flow.adapter.PhraseTagAdapter

/**
 * Observer for updating the phrase list when new data is available.
 * It initializes the adapters if they're not already set or updates the existing ones.
 * Also removes the overlay and restarts the fragment's job.
 *
 * @param fragment Reference to the hosting [PhraseFragment].
 * @param T        Generic type (unused).
 */
class PhraseListObserver<T>(private val fragment: PhraseFragment) : Observer<Any?> {
    /**
     * Handles updates to the phrase dataset.
     * Initializes or updates the adapters with the new items and tags,
     * removes the overlay, and relaunches the fragment's job.
     *
     * @param value Updated [Session] instance.
     */
    override fun onChanged(value: Any?) {
        val group = value as Session

        val tagAdapterInstance = fragment.state
        if (tagAdapterInstance == null) {
            val newAdapter = PhraseTagAdapter(group.items)
            fragment.state = newAdapter
            (fragment.binding as PhraseFragmentBinding).tagList.adapter = newAdapter
        } else {
            tagAdapterInstance.phrases = group.items
            tagAdapterInstance.notifyDataSetChanged()
        }

        val phraseAdapterInstance = fragment.adapter
        if (phraseAdapterInstance == null) {
            val newAdapter = PhraseAdapter(group.tags)
            fragment.adapter = newAdapter
            (fragment.binding as PhraseFragmentBinding).phraseList.adapter = newAdapter
            fragment.adapter?.listener = com.mc.cpyr.module_phrase.ui.ItemClickListener()
        } else {
            phraseAdapterInstance.phrases = group.tags
            phraseAdapterInstance.notifyDataSetChanged()
        }

        fragment.removeOverlay()

        fragment.job?.cancel()
        fragment.job = fragment.lifecycleScope.launch { onListUpdated(fragment) }
    }

}
