package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import support.recycler.adapter.loadmore.LoadMoreListener;

/**
 * The hot-news page's pull-to-refresh layout (refreshLayout of app.binding.player.PageViewHolder): a
 * SwipeRefreshLayout whose list asks its load listener for the next page once scrolled to the end, until the
 * page reports NO_MORE. o0OOO000 is true while a next page is loading (set back by setLoadState).
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState { NORMAL, NO_MORE }

    public boolean o0OOO000;

    private LoadState loadState = LoadState.NORMAL;

    private LoadMoreListener loadListener;

    public XSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(LoadMoreListener listener) {
        this.loadListener = listener;
    }

    public void setLoadState(LoadState state) {
        this.loadState = state;
        this.o0OOO000 = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadNextPage();
                    }
                }
            });
        }
    }

    private void loadNextPage() {
        if (loadListener == null || loadState == LoadState.NO_MORE || o0OOO000 || isRefreshing()) {
            return;
        }
        o0OOO000 = true;
        loadListener.loadNextPage();
    }
}
