/*
 * Shows one news feed list and keeps its loading, toasts and impression stats in step with the
 * fragment lifecycle. onCreate picks the category and feed type (1 when the fragment has
 * arguments, 2 otherwise) and builds the ad key; initView, which relies on both, wires the list,
 * the refresh and load-more layout and the error view. Every load goes through
 * NewsPresenter.loadNews with refresh true or false, and results come back to onNewsLoaded, which
 * shows a toast, notifies the host listener and replaces or appends adapter items. Three
 * position-keyed maps are filled by markItemVisible and drained by reportItemShow, which sends a
 * "client_show" event once an item has stayed visible for over a second. The flags resumed, ready
 * and refreshPending decide when onStart and onResume start a load.
 */
package app.news.onetab;

import app.common.base.util.CategoryUtils;
import app.sdk.core.main.news.ad.AdKey;
import app.sdk.core.main.news.ad.AdManager;
import app.sdk.core.main.news.adapter.listener.ItemListener;
import app.sdk.core.main.news.base.BaseNewsFragment;
import app.sdk.core.main.news.base.BasePresenter;
import app.sdk.core.main.news.bus.FeedEvent;
import app.sdk.core.main.news.bus.FeedEventBus;
import app.sdk.core.main.news.bus.FeedEventListener;
import app.sdk.core.main.news.decoration.DividerDecoration;
import app.sdk.core.main.news.event.LockEvent;
import app.sdk.core.main.news.event.RefreshEvent;
import app.sdk.core.main.news.model.FeedItem;
import app.sdk.core.main.news.report.AppLogEvent;
import app.sdk.core.main.news.settings.NewsSettings;
import app.sdk.core.main.news.thread.TaskExecutor;
import app.sdk.core.main.news.tracker.NewsEventTracker;
import app.sdk.core.main.news.utils.NewsHandler;
import app.sdk.core.main.news.utils.NewsLog;
import app.sdk.core.main.news.utils.SdkEnv;
import app.sdk.core.main.news.utils.ToastUtils;
import app.sdk.core.main.news.utils.UIUtils;
import app.sdk.core.main.ui.view.dislike.DislikeManager;
import app.sdk.core.main.ui.view.dislike.DislikeView;
import app.sdk.core.main.ui.view.recycler.FeedScrollListener;
import app.sdk.core.main.ui.view.recycler.ItemVisibilityHelper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.core.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPNewsOneTabFragment extends BaseNewsFragment implements NewsFragmentCallback, NewsHandler.Callback {

    /**
     * Runs on the main looper; delayed DataBinderMapper tasks are posted here after loads and
     * retries, and onDestroyView removes all of them.
     */
    public final NewsHandler handler = new NewsHandler(Looper.getMainLooper(), this);
    public DPWidgetNewsParams params;
    public Checks adapter;
    public RecyclerView recyclerView;
    public DPRefreshLayout refreshLayout;
    public DPNewsErrorView errorView;
    public DPLoadingView loadingView;
    public DPNewsRefreshView refreshView;
    public DPNewsLoadMoreView loadMoreView;
    public RelativeLayout errorToastLayout;
    public Button toastButton;
    public GradientDrawable toastBackground;
    /**
     * True from onResume until onPause; it gates the visible-item loops and the ad preload in
     * onCreate.
     */
    public boolean resumed = false;
    /**
     * Set once onResume has started the initial refresh, so later resumes skip it; cleared in
     * onDestroyView so a new view loads again.
     */
    public boolean refreshPending = false;
    /**
     * True only between the end of initView and onDestroyView, which means the views exist.
     */
    public boolean ready = false;
    public String category;
    /**
     * Built in onCreate and shared by the adapter, the presenter and AdManager.
     */
    public AdKey adapterParams;
    /**
     * Value 2 makes the presenter single-tab, adds a luck scene in initView and appends "_single"
     * to the logger scene.
     */
    public int feedType = 1;
    public Map<String, Object> extraParams;
    /**
     * Time an item became visible, in ms. A value of 0 means it was reset after a report, and the
     * next report restarts timing.
     */
    public Map<Integer, Long> showStartTimes = new HashMap<>();
    /**
     * Longest duration reported so far for each position.
     */
    public Map<Integer, Long> showMaxDurations = new HashMap<>();
    /**
     * Group id read from the item view's tag when the item became visible; without an entry no
     * show event is sent.
     */
    public Map<Integer, Long> groupIds = new HashMap<>();
    public LifecycleOwnerHost categoryStats;
    public LinearLayoutManager layoutManager;

    public NewsEventTracker eventLogger;
    /**
     * Last seen personalRecommend setting; onResume reloads when the current value differs.
     */
    public int lastFeedType = 1;

    /**
     * elapsedRealtime at onResume, or -1 once the stay event has been sent.
     */
    public long resumeTime = -1;

    /**
     * Dislike handling: a null anchor removes the item at once; otherwise a popup is shown, and
     * the item is removed with a toast only when the user confirms.
     */
    public Checks.host dislikeListener = new Checks.host() {
        @Override
        public void onDislikeClick(View anchor, Object data) {
            if (anchor == null) {
                adapter.removeItem(data);
                return;
            }

            DislikeManager.getInstance().show(getHostActivity(), anchor, new DislikeView.OnDislikeListener() {
                @Override
                public void onDislike() {
                    adapter.removeItem(data);
                    ToastUtils.show(getHostActivity(),
                            SdkEnv.appContext.getResources().getString(R.string.ttdp_dislike_toast), DPToastType.NONE);
                }
            });
        }
    };

    /**
     * Registered in onStart and removed in onDestroyView; copies lock or refresh state onto the
     * adapter item with the same group id.
     */
    public final FeedEventListener feedbackListener =
            new FeedEventListener() {
                @Override
                public void onEvent(FeedEvent event) {
                    // Events arriving while the fragment is inactive are dropped.
                    if (!isFragmentActive()) {
                        return;
                    }

                    if (event instanceof LockEvent) {
                        LockEvent lock = (LockEvent) event;
                        if (adapter != null) {
                            // A group id of 0 or less, or an adapter with no item list, skips the
                            // lookup.
                            if (lock.groupId > 0 && adapter.items != null) {
                                FeedItem item = adapter.findItemByGroupId(lock.groupId);
                                if (item != null) {
                                    item.lockState = lock.state;
                                }
                            }
                        }
                    } else if (event instanceof RefreshEvent) {
                        RefreshEvent refresh = (RefreshEvent) event;
                        if (adapter != null) {
                            if (refresh.groupId > 0 && adapter.items != null) {
                                FeedItem item = adapter.findItemByGroupId(refresh.groupId);
                                if (item != null) {
                                    item.refreshState = refresh.state;
                                }
                            }
                        }
                    }
                }
            };

    /**
     * Any insert, removal or full change reruns updateErrorView, so the error view tracks whether
     * the list is empty.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateErrorView(DPNewsOneTabFragment.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateErrorView(DPNewsOneTabFragment.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateErrorView(DPNewsOneTabFragment.this);
        }
    };

    /**
     * params is read here without a null check. Its "end_type" entry goes into extraParams, which
     * the stats, logger, ad key and presenter all share.
     */
    public DPNewsOneTabFragment(DPWidgetNewsParams params) {
        this.params = params;
        extraParams = new HashMap<>();
        extraParams.put("end_type", this.params.mIsOutside ? "outside" : "inside");
    }

    // 根据列表是否为空及网络状态切换错误页提示
    public static void updateErrorView(DPNewsOneTabFragment fragment) {
        // Does nothing without an adapter or while the activity is finishing. An empty list with
        // network gets the no-data text and true; every other case, including a non-empty list,
        // gets the no-network text and false.
        if (fragment.adapter != null && fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing()) {
            if (fragment.adapter.getItemCount() == 0 && SdkEnv.isNetworkAvailable(fragment.getHostContext())) {
                fragment.errorView.setTipText(fragment.getHostResources().getString(R.string.ttdp_news_no_data));
                fragment.errorView.o0oo0000(true);
            } else {
                fragment.errorView.setTipText(fragment.getHostResources().getString(R.string.ttdp_news_no_network_tip));
                fragment.errorView.o0oo0000(false);
            }
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_news_frag_one_tab;
    }

    @Override
    public BasePresenter createPresenter() {
        // onStart repeats these assignments, so the presenter always ends up with the fragment's
        // current values.
        NewsPresenter newsPresenter = new NewsPresenter();
        newsPresenter.singleTab = feedType == 2;
        newsPresenter.categoryStats = categoryStats;
        newsPresenter.category = category;
        newsPresenter.params = params;
        newsPresenter.extraParams = extraParams;
        newsPresenter.setAdKey(adapterParams);
        return newsPresenter;
    }

    @Override
    public void initView(View root) {
        if (feedType == 2) {
            // Only the standalone feed type gets a luck scene.
            setLuckScene(SdkEnv.createLuckScene(getHostContext(), DPLuck.SCENE_NEWS_FEED_ONE_TAB));
        }

        recyclerView = (RecyclerView) findView(R.id.ttdp_news_rv);
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_news_refresh_layout);
        errorView = (DPNewsErrorView) findView(R.id.ttdp_news_error_view);
        loadingView = (DPLoadingView) findView(R.id.ttdp_news_loading_view);
        errorToastLayout = (RelativeLayout) findView(R.id.ttdp_news_error_toast_layout);
        toastButton = (Button) findView(R.id.ttdp_news_error_toast_text);
        // The button background must be a GradientDrawable; each toast recolors it.
        toastBackground = (GradientDrawable) toastButton.getBackground();

        // Pull-to-refresh and its header exist only when mShowRefreshAnim is set; setToastVisible
        // also hides every toast when it is not.
        if (params != null && params.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.oOOo0oO() {
                @Override
                public void a() {
                    ((NewsPresenter) presenter).loadNews(true, category, feedType);
                }
            });
            refreshView = (DPNewsRefreshView) LayoutInflater.from(getHostContext()).inflate(R.layout.ttdp_news_refresh_view, refreshLayout, false);
            refreshLayout.setRefreshView(refreshView);
        }
        // The load-more footer is always installed, and its listener asks for the next page
        // (refresh false).
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getHostContext()).inflate(R.layout.ttdp_news_loadmore_view, refreshLayout, false);
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.oooo0O0() {
            @Override
            public void a() {
                ((NewsPresenter) presenter).loadNews(false, category, feedType);
            }
        });

        //初始化layoutManager
        layoutManager = new LinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false);

        // Takes adapterParams and category, which onCreate must have set before this runs.
        adapter = new Checks(dislikeListener, adapterParams, params, category);

        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(RecyclerView.VERTICAL);
        // Dividers are inset 16dp on both sides.
        itemDecoration.leftMargin = UIUtils.dp2px(16.0F);
        itemDecoration.rightMargin = UIUtils.dp2px(16.0F);
        itemDecoration.setColor(getHostResources().getColor(R.color.ttdp_news_item_divider_color));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        //监听item显示
        ItemVisibilityHelper itemVisibleListener = new ItemVisibilityHelper();
        // Becoming visible starts timing for a position; becoming fully hidden reports it.
        itemVisibleListener.attach(recyclerView, new ItemVisibilityHelper.OnVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible, int position) {
                if (visible) {
                    markItemVisible(position);
                } else {
                    //已经完全不可见
                    reportItemShow(position);
                }
            }
        });

        recyclerView.addOnScrollListener(new FeedScrollListener() {
            @Override
            public int getLoadMoreThreshold() {
                return 3;
            }

            @Override
            public void onScrollTop() {
                //滑倒顶部
                if (params != null && params.mListener != null) {
                    params.mListener.onDPNewsScrollTop(null);
                }
            }

            @Override
            public void onLoadMore() {
                // Scrolling near the end also requests the next page, in addition to the refresh
                // layout's load listener.
                super.onLoadMore();
                ((NewsPresenter) presenter).loadNews(false, category, feedType);
            }

            @Override
            public void onScrollChanged() {
                // eventLogger stays null if creating it failed in onCreate.
                if (eventLogger != null) {
                    eventLogger.onScrolled(params.mScene);
                }
            }
        });

        adapter.itemListener = new ItemListener() {
        };
        // Unregistered in onDestroyView.
        adapter.registerAdapterDataObserver(dataObserver);

        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With network, reload from scratch and hide the error view. Offline, show the
                // error toast and post DataBinderMapper 1500 ms later.
                if (SdkEnv.isNetworkAvailable(getHostContext())) {
                    if (presenter != null) {
                        ((NewsPresenter) presenter).loadNews(true, category, feedType);
                        errorView.setVisibility(View.GONE);
                    }
                } else {
                    showErrorToast();
                    handler.postDelayed(new DataBinderMapper(DPNewsOneTabFragment.this), 1500L);
                }
            }
        });

        // Marks the views as built; onStart and onResume check this flag.
        ready = true;
    }

    @Override
    public void onNewsLoaded(boolean refresh, List result) {
        // A refresh first tells the host it finished; the try block keeps a host exception from
        // stopping the UI update.
        if (refresh) {
            if (params != null && params.mListener != null) {
                try {
                    params.mListener.onDPRefreshFinish();
                    NewsLog.d("DPNewsOneTabFragment", "onDPRefreshFinish", null);
                } catch (Throwable e) {
                    NewsLog.e("DPNewsOneTabFragment", "error occurred: IDPNewsListener.onDPRefreshFinish()", e);
                }
            }

            // Toast choice for a refresh: null result shows the error toast when offline and the
            // no-update toast otherwise; an empty result shows no-update.
            if (result == null) {
                if (!SdkEnv.isNetworkAvailable(getHostContext())) {
                    showErrorToast();
                } else {
                    showNoUpdateToast();
                }
            } else if (result.isEmpty()) {
                showNoUpdateToast();
            } else {
                if (result.isEmpty()) {
                    showNoUpdateToast();
                } else {
                    // Non-empty result: the count goes into the text, e.g. 8 items formats 8. The
                    // recommendation wording is used when personalRecommend is 1.
                    toastButton.setText(String.format(
                            getHostResources().getString(NewsSettings.getInstance().config.personalRecommend == 1
                                    ? R.string.ttdp_news_update_toast_text_for_recommendation
                                    : R.string.ttdp_news_update_toast_text
                            ), result.size()
                    ));
                    toastButton.setLayoutParams(new RelativeLayout.LayoutParams(
                            (int) getHostResources().getDimension(R.dimen.ttdp_news_update_toast_width),
                            (int) getHostResources().getDimension(R.dimen.ttdp_news_toast_height)
                    ));
                    toastButton.setTextColor(Color.parseColor(NewsSettings.getInstance().getToastTextColor()));
                    toastBackground.setColor(Color.parseColor(NewsSettings.getInstance().getToastBgColor()));
                    setToastVisible(true);
                }
            }
        } else {
            // A failed or empty page load only shows a toast when offline.
            if (!SdkEnv.isNetworkAvailable(getHostContext())) {
                showErrorToast();
            }
        }

        // Both spinners stop and the loading view hides on every path; DataBinderMapper is posted
        // 1500 ms later.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        handler.postDelayed(new DataBinderMapper(this), 1500L);
        loadingView.setVisibility(View.GONE);

        // Null or empty results leave the list unchanged.
        if (result != null && !result.isEmpty()) {
            // The host receives the batch only when it has a listener and notifyNewsList is
            // non-zero. Ads are skipped, and each news item becomes a map of group_id, source,
            // title and category_name, handed to TaskExecutor through SceneResult.
            if (params.mListener != null && NewsSettings.getInstance().config.notifyNewsList != 0) {
                //拼装数据，群发到接入方
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object o : result) {
                    if (o instanceof FeedItem) {
                        FeedItem vo = (FeedItem) o;
                        if (!vo.isAd()) {
                            Map<String, Object> newsData = new HashMap<>();
                            newsData.put("group_id", vo.groupId);
                            newsData.put("source", vo.source);
                            newsData.put("title", vo.title);
                            newsData.put("category_name", category);
                            list.add(newsData);
                        }
                    }
                }
                TaskExecutor.getInstance().execute(new SceneResult(this, list));
            }

            // A refresh replaces the list with the new items; a page load appends them.
            if (refresh) {
                if (adapter.getItemCount() > 0) {
                    adapter.clear();
                }
            }
            adapter.addItems(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With arguments, the category comes from "key_category" and the type is 1. Without them
        // it is the params channel, or "__all__" when params is null, and the type is 2.
        if (getArgs() != null) {
            category = getArgs().getString("key_category");
            feedType = 1;
        } else {
            category = params == null ? "__all__" : params.mChannelCategory;
            feedType = 2;
        }

        // A failure here is only logged; later code checks eventLogger for null.
        try {
            categoryStats = new LifecycleOwnerHost(category, extraParams);
            if (eventLogger == null) {
                String scene = "information_flow";
                // The scene is "information_flow", or "information_flow_single" for type 2.
                if (feedType == 2) {
                    scene += "_single";
                }
                eventLogger = new NewsEventTracker(hostContext, category, scene, extraParams);
            }
        } catch (Throwable e) {
            NewsLog.d("DPNewsOneTabFragment", "news log error: category", null);
        }

        // Null params give an empty code id, hash 0, padding 0 and an empty scene.
        String adCodeId = params == null ? "" : params.mNewsListAdCodeId;

        int mHashCode = params == null ? 0 : params.hashCode();
        int mPadding = params == null ? 0 : params.mPadding;
        String mScene = params == null ? "" : params.mScene;
        AdKey adKey = new AdKey(mScene);
        adKey.codeId = adCodeId;
        adKey.extraParams = extraParams;
        adKey.ownerHash = mHashCode;
        adKey.category = category;
        UIUtils.initScreenSize(SdkEnv.appContext);
        // Ad width in dp is the screen width minus padding on both sides, e.g. 360 − 2×12 = 336.
        // Height 0 and ad type 2 are set next.
        adKey.width = UIUtils.px2dp(UIUtils.screenWidth) - mPadding * 2;
        adKey.height = 0;
        adKey.adType = 2;
        adapterParams = adKey;
        AdManager.getInstance().bindListener(2, adapterParams, params == null ? null : params.mAdListener);
        // Preloads here only if already resumed and the category is not excluded; onResume runs
        // the same preload.
        if (resumed && !CategoryUtils.isExcluded(category)) {
            AdManager.getInstance().preload(adapterParams, 0);
        }

        AdManager.getInstance().requestAds(2, adapterParams, params == null ? null : params.mAdListener);

    }

    @Override
    public void destroy() {
        if (params != null) {
            // Released under params.hashCode(), the value onCreate stores as the ad key's
            // ownerHash.
            AdManager.getInstance().release(params.hashCode());
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Uses its own width dimension and the settings colors, then shows through setToastVisible.
     */
    public final void showNoUpdateToast() {
        toastButton.setText(getHostResources().getString(R.string.ttdp_news_no_update_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams(
                (int) getHostResources().getDimension(R.dimen.ttdp_news_no_update_toast_width),
                (int) getHostResources().getDimension(R.dimen.ttdp_news_toast_height)
        ));
        toastButton.setTextColor(Color.parseColor(NewsSettings.getInstance().getToastTextColor()));
        toastBackground.setColor(Color.parseColor(NewsSettings.getInstance().getToastBgColor()));
        setToastVisible(true);
    }

    public final void showErrorToast() {
        toastButton.setText(getHostResources().getString(R.string.ttdp_news_error_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams(
                (int) getHostResources().getDimension(R.dimen.ttdp_news_error_toast_width),
                (int) getHostResources().getDimension(R.dimen.ttdp_news_toast_height)
        ));
        // Each config color is test-parsed; any failure, including a missing value, falls back to
        // a fixed color.
        String textColor = NewsSettings.getInstance().config.errorToastTextColor;
        try {
            Color.parseColor(textColor);
        } catch (Throwable e) {
            textColor = "#f04142";
        }
        toastButton.setTextColor(Color.parseColor(textColor));
        String bgColor = NewsSettings.getInstance().config.errorToastBgColor;
        try {
            Color.parseColor(bgColor);
        } catch (Throwable e) {
            bgColor = "#fff2f2";
        }
        toastBackground.setColor(Color.parseColor(bgColor));
        setToastVisible(true);
    }

    public final void setToastVisible(boolean visible) {
        // When params exist and mShowRefreshAnim is off, the toast layout stays hidden whatever is
        // asked; with null params the argument decides.
        if (params != null && !params.mShowRefreshAnim) {
            errorToastLayout.setVisibility(View.GONE);
        } else {
            errorToastLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Host refresh requests are ignored once the activity is gone or finishing.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        ((NewsPresenter) presenter).loadNews(true, category, feedType);
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start of the stay-time interval measured in onPause.
        resumeTime = SystemClock.elapsedRealtime();

        // On the first resume after a pause, start timing every item already on screen.
        if (!resumed) {
            if (layoutManager != null) {
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                for (int i = firstPos; i <= lastPos; i++) {
                    markItemVisible(i);
                }
            }
        }
        resumed = true;
        // The initial load runs once per view. When offline with views built, the error view shows
        // instead and refreshPending stays false, so the next resume tries again.
        if (presenter != null && !refreshPending) {
            if (!CategoryUtils.isExcluded(category)) {
                AdManager.getInstance().preload(adapterParams, 0);
            }

            if (!SdkEnv.isNetworkAvailable(getHostContext()) && ready) {
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                ((NewsPresenter) presenter).loadNews(true, category, feedType);
                refreshPending = true;
            }
        }

        if (eventLogger != null) {
            eventLogger.start(params.mScene);
        }
        // 推荐设置与上次不同时重新加载
        if (lastFeedType != NewsSettings.getInstance().config.personalRecommend) {
            if (presenter != null) {
                ((NewsPresenter) presenter).loadNews(true, category, feedType);
            }
            lastFeedType = NewsSettings.getInstance().config.personalRecommend;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removed again in onDestroyView.
        FeedEventBus.getInstance().register(feedbackListener);

        // Pushes the current fragment state into an existing presenter, the same way
        // createPresenter does.
        if (presenter != null) {
            NewsPresenter newsPresenter = (NewsPresenter) presenter;
            newsPresenter.singleTab = feedType == 2;
            newsPresenter.categoryStats = categoryStats;
            newsPresenter.category = category;
            newsPresenter.params = params;
            newsPresenter.extraParams = extraParams;
            newsPresenter.setAdKey(adapterParams);
        }

        // Reloads only when still marked resumed and the views are built.
        if (resumed && ready) {
            if (presenter != null) {
                ((NewsPresenter) presenter).loadNews(true, category, feedType);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports every visible item, then clears the maps so timing starts fresh on the next
        // resume.
        if (resumed) {
            if (layoutManager != null) {
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                for (int i = firstPos; i <= lastPos; i++) {
                    reportItemShow(i);
                }
            }
        }

        groupIds.clear();
        showStartTimes.clear();
        showMaxDurations.clear();
        resumed = false;

        if (eventLogger != null) {
            eventLogger.stop();
        }

        // Recorded so onResume can detect a setting change made while paused.
        lastFeedType = NewsSettings.getInstance().config.personalRecommend;

        // Stay time is measured since onResume, e.g. resumed at 10,000 ms and paused at 25,500 ms
        // gives stay_time 15,500. resumeTime is then reset to -1, so the event is sent once per
        // resume.
        if (category != null && resumeTime > 0) {
            long stayTime = SystemClock.elapsedRealtime() - resumeTime;
            NewsLog.d("NewsReporter", "stay time = " + stayTime, null);
            AppLogEvent stayEvent = new AppLogEvent(category, "stay_category", params.mScene, extraParams);
            stayEvent.putString("category_name", category);
            stayEvent.putLong("stay_time", stayTime);
            stayEvent.putString("sdk_version", "2.9.1.8");
            stayEvent.putString("enter_from", "click_category");
            stayEvent.send();
            resumeTime = -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FeedEventBus eventBus = FeedEventBus.getInstance();
        try {
            // Unregisters directly from the bus's listener collection; any error is ignored.
            eventBus.listeners.remove(feedbackListener);
        } catch (Throwable e) {
        }

        // Resetting the flags lets a recreated view get its initial load, and clearing the handler
        // stops delayed tasks from touching destroyed views.
        refreshPending = false;
        ready = false;
        handler.removeCallbacksAndMessages(null);

        if (eventLogger != null) {
            eventLogger.stop();
        }

        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    public final void markItemVisible(int position) {
        // A start time is stored only when missing or 0, so repeated visible callbacks keep the
        // original start.
        Long startTime = showStartTimes.get(position);
        if (startTime == null || startTime == 0) {
            startTime = System.currentTimeMillis();
            showStartTimes.put(position, startTime);
        }

        // The group id is captured once; a missing view or a tag that is not a FeedItem leaves it
        // absent, which later blocks the show event.
        if (groupIds.get(position) == null) {
            if (layoutManager != null) {
                View view = layoutManager.findViewByPosition(position);
                if (view == null) {
                    return;
                }
                Object tag = view.getTag();
                if (!(tag instanceof FeedItem)) {
                    return;
                }
                FeedItem feedItem = (FeedItem) tag;
                groupIds.put(position, feedItem.groupId);
            }
        }
    }

    public final void reportItemShow(int position) {
        // Without a recorded start, timing starts now, giving a duration near 0.
        Long startTime = showStartTimes.get(position);
        if (startTime == null || startTime == 0) {
            startTime = System.currentTimeMillis();
            showStartTimes.put(position, startTime);
        }

        long duration = System.currentTimeMillis() - startTime;
        // On the first report for a position, its duration becomes the stored maximum.
        Long maxDurationT = showMaxDurations.get(position);
        if (maxDurationT == null) {
            maxDurationT = duration;
            showMaxDurations.put(position, maxDurationT);
        }
        // Only views over 1000 ms count. E.g. start 5,000 and now 6,800 gives 1,800, which is sent
        // with max(1,800, stored max). Shorter views keep their start, so a later report measures
        // from the original start.
        if (duration > 1000) {
            long maxDuration = Math.max(duration, maxDurationT);
            showMaxDurations.put(position, maxDuration);

            LifecycleOwnerHost stats = categoryStats;
            Long groupIdT = groupIds.get(position);
            long groupId = groupIdT == null ? -1L : groupIdT;
            String scene = params == null ? "" : params.mScene;
            // Needs a non-empty category and a known group id; otherwise only a debug line is
            // logged.
            if (!TextUtils.isEmpty(stats.category) && groupId != -1L) {
                String enterFrom = LifecycleOwnerHost.getEnterFrom(stats.category);
                AppLogEvent showEvent = new AppLogEvent(stats.category, "client_show", scene, stats.extraParams);
                showEvent.putString("category_name", stats.category);
                showEvent.putLong("group_id", groupId);
                showEvent.putLong("duration", duration);
                showEvent.putLong("max_duration", maxDuration);
                showEvent.putLong("from_gid", 0L);
                showEvent.putString("enter_from", enterFrom);
                showEvent.send();
            } else {
                NewsLog.d("NewsLog", "news list show category or groupId exception", null);
            }
            // Reset to 0 whether or not the event was sent, so the next report starts a new
            // interval.
            showStartTimes.put(position, 0L);
        }
    }
}
