/*
 * Gives each item of a GridLayoutManager list its share of a fixed spacing, so every column ends
 * up with the same width. The column is the layout position modulo the span count. With
 * includeEdge set, the outer sides and the first row also get the full spacing.
 */
package app.decoration

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridDividerDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
    private var spacing = 8
    private var includeEdge = true
    private var dividerPaint = Paint().apply { color = Color.WHITE }

    init {
        this.spacing = spacing
        dividerPaint.alpha = 153
        dividerPaint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        // A null layout manager leaves the offsets at zero.
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val spanCount = layoutManager.spanCount
        val itemPosition = parent.getChildLayoutPosition(view)
        val column = itemPosition % spanCount
        if (includeEdge) {
            // With spacing 8 and 3 spans, the columns get left and right offsets of 8/2, 6/5 and
            // 3/8. Each inner gap then adds up to 8.
            outRect.left = spacing - column * spacing / spanCount

            outRect.right = (column + 1) * spacing / spanCount

            if (itemPosition < spanCount) { //top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            outRect.left = column * spacing / spanCount

            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (itemPosition >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
