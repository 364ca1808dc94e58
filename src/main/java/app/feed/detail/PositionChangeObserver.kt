package app.feed.detail

import androidx.lifecycle.Observer

class PositionChangeObserver(private val f: DetailFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val pos = value ?: -1
        val size = f.adapter.items.size
        // refresh the row at pos only while it is inside the current list
        if (pos >= 0 && size > pos) {
            f.adapter.notifyItemChanged(pos)
        }
    }
}
