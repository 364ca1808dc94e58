package support.recycler.adapter.loadmore;

/** Called by XSwipeRefreshLayout when its list has been scrolled to the end (the hot-news page's LoadMoreStarter). */
public interface LoadMoreListener {
    void loadNextPage();
}
