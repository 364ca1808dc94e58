package app.adapter.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** The list's load-more handler: [onLoadComplete] runs when the list asks for more rows. */
interface LoadCompleteListener : OnLoadMoreListener {
    fun onLoadComplete()

    override fun onLoadMore() = onLoadComplete()
}
