/*
 * Holds one process-wide CacheManager, created lazily with double-checked locking on a volatile
 * field, whose cacheMap maps string keys to string lists and accepts concurrent access.
 */
package app.ad.view2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {

    public static volatile CacheManager instance;

    public final Map<String, List<String>> cacheMap = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

}
