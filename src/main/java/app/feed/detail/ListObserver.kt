/*
 * Replaces the whole list on every eventQueue emission, attaching the adapter to the RecyclerView
 * on first use.
 */
package app.feed.detail

import androidx.lifecycle.Observer

class ListObserver(private val f: DetailFragment) : Observer<List<Any>> {
    override fun onChanged(value: List<Any>) {
        if (f.binding.recyclerView.adapter == null) f.binding.recyclerView.adapter = f.adapter
        f.adapter.items = value
        f.adapter.notifyDataSetChanged()
    }
}
