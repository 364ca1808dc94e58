/*
 * Scroll listener that asks the SnapHelper which item view settled after a scroll and tells
 * StepFragment to select that adapter position.
 */
package app.step.listener

import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.walk_run.module_step.view.StepFragment
import androidx.recyclerview.widget.SnapHelper as PositionFinder

class StepScrollListener(
    val fragment: StepFragment,
    val positionFinder: PositionFinder,
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Selects the item that settled into place once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
            // findSnapView can return null; the cast of a null layoutParams then throws, the catch
            // turns it into null, and no step is selected.
            val position = try {
                (positionFinder.findSnapView(
                    recyclerView.layoutManager
                )?.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            } catch (e: Exception) { null }
            position?.let { fragment.selectStep(it) }
        }
    }
}
