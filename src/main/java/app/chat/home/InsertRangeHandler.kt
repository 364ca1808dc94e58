/*
 * Launches a HomeAnimationCoroutine in the fragment's lifecycle scope for each pair it gets,
 * passing second minus first, then second: (3, 8) gives 5 and 8.
 */
package app.chat.home

import androidx.lifecycle.lifecycleScope
import com.mc.cpyr.chat.ui.HomeFragment
import kotlinx.coroutines.launch

class InsertRangeHandler(val fragment: HomeFragment) : (Pair<Int, Int>) -> Unit {
    override fun invoke(p1: Pair<Int, Int>) {
        val payload = HomeAnimationCoroutine(this, p1.second - p1.first, p1.second, null)
        fragment.lifecycleScope.launch(block = payload)
    }
}
