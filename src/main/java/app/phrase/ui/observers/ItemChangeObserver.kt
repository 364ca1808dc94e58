package app.phrase.ui.observers

import androidx.lifecycle.Observer
import app.running.core.data.model.Item
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * Observes changes to the adapter item and triggers UI refresh.
 * This allows updating specific items in the RecyclerView without full reload.
 *
 * @param fragment Reference to the hosting [PhraseFragment].
 * @param T        Generic type (unused).
 */
class ItemChangeObserver<T>(private val fragment: PhraseFragment) : Observer<Any?> {
    /**
     * Responds to an item update.
     * Notifies the tag adapter to redraw the row at the item's position, if one is set.
     *
     * @param value Updated [Item] instance.
     */
    override fun onChanged(value: Any?) {
        val item = value as Item
        val itemPosition = item.count?.toInt() ?: return
        fragment.state?.notifyItemChanged(itemPosition)
    }
}
