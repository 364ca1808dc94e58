// Stand-in for Baidu Mobads' NativeCPUManager (com.baidu.mobads.sdk.api): loads the content feed.
// A load answers at once on the main looper with a short list of placeholder items made from the
// request; registering an item's views reports its impression, and a click on one of them its
// click, to the status callback the app gave.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String reason, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private static final int ITEMS_PER_LOAD = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    /**
     * Unlike the Baidu SDK, which requests the feed from its server and can fail through
     * onAdError, this stub never goes to the network and never fails: it always posts three
     * placeholder items made from the channel, page and request keywords, and ignores showAd, the
     * app id and the timeout.
     */
    public void loadAd(final int pageIndex, final int channelId, boolean showAd) {
        final List<IBasicCPUData> items = new ArrayList<>();
        String keyWords = request == null ? null : request.keyWords;
        for (int i = 0; i < ITEMS_PER_LOAD; i++) {
            items.add(new Item(channelId, pageIndex, i, keyWords));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(items);
                }
            }
        });
    }

    private static final class Item implements IBasicCPUData {
        private final String title;
        private final String desc;

        Item(int channelId, int page, int index, String keyWords) {
            String name = "News " + channelId + "-" + page + "-" + (index + 1);
            this.title = keyWords == null || keyWords.isEmpty() ? name : name + " " + keyWords;
            this.desc = "Placeholder item " + (index + 1) + " of channel " + channelId;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public String getAuthor() {
            return "placeholder";
        }

        @Override
        public String getUpdateTime() {
            return "";
        }

        @Override
        public String getContentClickUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getBaiduLogoUrl() {
            return "";
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public String getHotId() {
            return "";
        }

        @Override
        public String getHotWord() {
            return "";
        }

        @Override
        public String getImage() {
            return null;
        }

        @Override
        public int getScore() {
            return 0;
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                               final CpuNativeStatusCB callback) {
            if (callback == null) {
                return;
            }
            callback.onNotifyPerformance("impression");
            List<View> targets = new ArrayList<>();
            if (clickViews != null) {
                targets.addAll(clickViews);
            }
            if (creativeViews != null) {
                targets.addAll(creativeViews);
            }
            for (View target : targets) {
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onNotifyPerformance("click");
                    }
                });
            }
        }
    }
}
