/*
 * Adds spacing around items of a RecyclerView whose manager is a LinearLayoutManager but not a
 * GridLayoutManager, since a grid manager is itself a linear one and would otherwise match.
 * RecyclerView calls getItemOffsets for each child during layout. The three fields are fixed, so
 * every list using this gets 2-pixel gaps on the vertical axis.
 */
package app.withdraw.adapter

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    @JvmField
    val spanCount = 1
    @JvmField
    val orientation = LinearLayout.VERTICAL
    @JvmField
    val spacing = 2


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        
        val layoutManager = parent.layoutManager

        val index = 0
        val itemCount = state.getItemCount();
        val position = parent.getChildLayoutPosition(view);

        // A view without a layout position keeps the offsets the base call left.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Only plain linear lists get spacing; the last item gets none
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect[index, index, index] = spacing

                // The last-item check runs before the first-item check, so a one-item list gets no
                // spacing. With five items, position 0 gets top and bottom 2, positions 1 to 3 get
                // bottom 2, and position 4 gets none.
                if (position == itemCount - 1) {
                    outRect.set(index, index, index, index)
                    return
                }
                if (position == 0) {
                    outRect.set(index, spacing, index, spacing)
                } else {
                    outRect.set(
                        index,
                        index,
                        index,
                        spacing
                    )
                }
            } else {
                if (position == itemCount - 1) {
                    outRect.set(index, index, index, index)
                    return
                }
                outRect.set(
                    index,
                    index,
                    spacing,
                    index
                )
            }
        }
    }


}
