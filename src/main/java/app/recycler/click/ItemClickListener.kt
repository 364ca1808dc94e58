/*
 * Receives item clicks, where both the adapter and the view may be null.
 */
package app.recycler.click

import android.view.View
import app.list.types.TypedListAdapter

interface ItemClickListener {
    fun onItemClick(adapter: TypedListAdapter?, view: View?, position: Int)
}
