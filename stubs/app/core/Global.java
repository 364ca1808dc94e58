// Stand-in for the ad host SDK's global holder, which the code imports as app.core.Global: its api
// manager's entity config is the key-value store of the SDK's "mm" config. The stand-in loads no mm
// config, so there is no store (null): AdConfigFetchTask then records a failed result.
package app.core;

import android.content.SharedPreferences;

public class Global {
    public static final ApiManager apiManager = new ApiManager();

    public static class ApiManager {
        public SharedPreferences getEntityConfig() {
            return null;
        }
    }
}
