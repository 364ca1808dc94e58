package app.chat.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.chat.ui.HomeFragment

class HomeScrollListener(val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val dummyFlag = HomeFragment.DEFAULT_FLAG
            val lm = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
            // Once the list has come to rest on its last item the flag is cleared
            if (lm.findLastVisibleItemPosition() == fragment.adapter.data.size - 1) {
                fragment.viewModel.getHasMore().set(false)
            }
        }
    }
}
