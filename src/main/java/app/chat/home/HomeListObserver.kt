/*
 * Observes the home session list. Each change replaces the adapter's items, scrolls to the last
 * one, turns on load-more paging and switches the state layout to its content view.
 */
package app.chat.home

import androidx.lifecycle.Observer
import app.message.model.MessageViewModel
import com.mc.cpyr.chat.ui.HomeFragment

class HomeListObserver<T>(val fragment: HomeFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.adapter.submitItems(value as List<MessageViewModel>)
        // Jumps to the last item
        HomeFragment.getHomeBinding(fragment).recyclerView
            .scrollToPosition(fragment.adapter.items.size - 1)
        val adapter = fragment.adapter
        // Enables paging and sets its listener
        adapter.loadMoreModule.isEnableLoadMore = true
        // A fresh listener is set on every change.
        adapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(adapter, fragment))
        val stateLayout = HomeFragment.getHomeBinding(fragment).stateLayout
        stateLayout.showState(stateLayout.contentView, null)
    }
}
