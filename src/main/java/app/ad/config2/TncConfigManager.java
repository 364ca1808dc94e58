/*
 * Keeps a local config cache and a rule store, and answers key lookups by passing each key and the
 * cached config to the rules. init must run before apply, because init creates both objects and
 * apply reads them without null checks. init also builds one listener and gives it to both the
 * sync task and the fetch task, so a change reported by either task runs the same cache-update
 * handler.
 */
package app.ad.config2;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

import app.ad.env.TncConfig;
import app.ad.fetch.ConfigFetchTask;
import app.ad.fetch.ConfigSyncTask;
import app.ad.http.HttpRequest;
import app.ad.http.HttpResponse;
import app.ad.model.TncConfigData;
import app.ad.tnc.TncListener;
import app.ad.tnc.TncManager;
import app.ad.util.TncLogger;

public class TncConfigManager implements TncManager {

    public ConfigFetchTask configFetcher;
    public ConfigSyncTask fetchClient;
    public TncConfigCache localConfig;
    public TncRules store;

    @Override
    public TncManager init(TncConfig model) {
        localConfig = new TncConfigCache(model);
        store = new TncRules();
        // The handler ignores isChanged and does all its work while holding the cache's monitor,
        // so it never overlaps other code that locks the same cache object.
        TncListener listener = new TncListener() {
            @Override
            public void onConfigChanged(boolean isChanged) {
                // 从其他进程加载本地配置
                TncConfigCache cache = TncConfigManager.this.localConfig;
                // localConfig is read from the outer instance when the callback fires, so a null
                // cache makes the callback do nothing.
                if (cache != null) {
                    synchronized (cache) {
                        try {
                            TncConfig context = cache.context;
                            synchronized (TncLogger.class) {
                                try {
                                    Objects.requireNonNull(context);
                                    throw null;
                                } catch (Exception e) {
                                }
                            }
                            if (TextUtils.isEmpty("")) {
                                TncLogger.info("TNCConfigManager", "loadLocalConfigOtherProcess", "data empty", "",
                                        "");
                            } else {
                                TncConfigData parsed = cache.parseConfig(new JSONObject(""));
                                TncLogger.info("TNCConfigManager", "loadLocalConfigOtherProcess",
                                        "parse success config:", parsed, "");
                                if (parsed != null) {
                                    // The cache's config is replaced only when parsing returns a
                                    // non-null result; otherwise the previous config stays in
                                    // place.
                                    cache.config = parsed;
                                }
                            }
                        } catch (Throwable e) {
                            // Any failure in the block, such as a JSON parse error, is logged and
                            // not rethrown, so the task that fired the callback never sees it.
                            TncLogger.error("TNCConfigManager", "loadLocalConfigOtherProcess",
                                    "loadLocalConfigOtherProcess exception", e);
                        }
                    }
                }
            }
        };
        // Both tasks get the same model that the cache was built from.
        fetchClient = new ConfigSyncTask(model);
        fetchClient.listener = listener;
        configFetcher = new ConfigFetchTask(model);
        configFetcher.listener = listener;

        return this;
    }

    @Override
    public String apply(String key) {
        // localConfig.config is read on every call, so the next lookup sees a config the listener
        // swapped in.
        return store.apply(key, localConfig.config);
    }

    @Override
    public void onRequestFailed(HttpRequest request, Throwable e) {}

    @Override
    public void onResponse(HttpRequest request, HttpResponse response) {}

}
