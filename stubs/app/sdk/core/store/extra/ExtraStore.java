// Stand-in for the vimedia core SDK's extra-value store, which the code imports under this name: it
// keeps the values the app puts (in memory here).
package app.sdk.core.store.extra;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtraStore {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        VALUES.put(key, value);
    }
}
