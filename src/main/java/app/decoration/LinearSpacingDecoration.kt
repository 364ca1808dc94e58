/*
 * Sets the spacing between items of a plain LinearLayoutManager list. Every other item gets
 * spacing on one side only: the bottom when vertical and the right when horizontal. The first and
 * last items can get a different edge value. An edgeSpacing of -1 means the edges fall back to
 * spacing.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration(
        private val orientation: Int, private val spacing: Int,
        private val edgeSpacing: Int = -1,
        private val includeEdge: Boolean = false)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // With zero items this is -1, so no real position can match it.
        val last = state.itemCount - 1
        val position = parent.getChildLayoutPosition(view)

        // The view has no layout position, so it gets no offsets.
        if (position == -1) {
            return
        }

        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded by name.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            if (this.orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, spacing)
                //last item
                if (position == last) {
                    // The indexed assignment calls Rect.set(left, top, right, bottom). The last
                    // check comes before the first-item check, so a list with a single item gets
                    // only the bottom edge.
                    outRect[0, 0, 0] = if (edgeSpacing == -1) spacing else edgeSpacing
                } else if (position == 0) {
                    outRect[0, if (edgeSpacing == -1) spacing else edgeSpacing, 0] =
                            spacing
                } else {
                    outRect[0, 0, 0] = spacing
                }
            } else {
                // The right edge is added only when includeEdge is set. Otherwise the last item
                // gets no offset at all.
                if (position == last) { //last
                    if (includeEdge) {
                        outRect[0, 0, if (edgeSpacing == -1) spacing else edgeSpacing] =
                                0
                    } else {
                        outRect[0, 0, 0] = 0
                    }
                } else if (position == 0 && includeEdge) {
                    outRect[if (edgeSpacing == -1) spacing else edgeSpacing, 0, spacing] =
                            0
                } else {
                    outRect[0, 0, spacing] = 0
                }
            }
        }
    }
}
