package app.chat.home

import androidx.lifecycle.Observer
import com.mc.cpyr.chat.ui.HomeFragment

/**
 * Observer that prepends newly received items to the home list adapter.
 */
class HomeListObserver2 <T>(val fragment: HomeFragment) : Observer<T?> {
    override fun onChanged(result: T?) {
        val list = result as List<Nothing>

        if (list.isNotEmpty()) {
            val adapter = fragment.adapter
            adapter.items.addAll(0, list)
            adapter.notifyItemRangeInserted(0, list.size)

            // If this is the first update, notify data set changed to load all items.
            val quantity = list.size
            if (adapter.items.size == quantity) { adapter.notifyDataSetChanged() }
        }
    }
}
