/*
 * Smoothly scrolls the home list to its bottom plus a 20 dp margin. The duration is the remaining
 * distance divided by the fragment's progress ratio, which is raised in steps for longer
 * distances.
 */
package app.chat.home

import android.content.res.Resources
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.chat.ui.HomeFragment
import kotlin.math.roundToInt

class   SmoothScrollRunnable(
    val homeFragment: HomeFragment,
    val recyclerView: RecyclerView,
) : Runnable {
    override fun run() {
        val scrollRange = recyclerView.computeVerticalScrollRange()
        val scrollY = recyclerView.computeVerticalScrollOffset()
        val extent = recyclerView.computeVerticalScrollExtent()
        if (scrollY >= 0) {
            val displayMetrics =
                Resources
                    .getSystem().displayMetrics
            // Converts 20 dp to pixels using the system display density.
            val px =
                (20 * displayMetrics.density).roundToInt()
            // Distance left below the viewport plus the margin; for example, range 3000, offset
            // 1200, extent 1600 and density 2 give 3000 - 1200 - 1600 + 40 = 240.
            val hiddenDistance = scrollRange - scrollY - extent + px
            // Longer distances are scrolled with a higher speed
            val duration =
                hiddenDistance.toFloat() /
                    if (hiddenDistance <= 360) {
                        homeFragment.progressRatio
                    } else if (hiddenDistance < 1000) {
                        homeFragment.progressRatio + 0.2.toFloat()
                    } else {
                        homeFragment.progressRatio + 0.5.toFloat()
                    }
            // With a ratio of 0.5, 240 px takes 480 ms; 600 px divides by 0.7 and takes about 857
            // ms; 2000 px divides by 1.0 and takes 2000 ms.
            recyclerView.smoothScrollBy(
                0,
                hiddenDistance,
                AccelerateDecelerateInterpolator(),
                duration.toInt(),
            )
        }
    }
}
