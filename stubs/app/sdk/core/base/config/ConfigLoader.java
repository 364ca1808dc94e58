// Stand-in for the vimedia core SDK's config load, which the code imports under this name. The SDK
// fetches its ad config (the list of ad positions) from its own server and tells the registry's
// listeners how the load ended (CTYPE_AD with a CFGCODE). Here its server is the reward-server
// replacement (system property app.server.url, path "sdk/adConfig": {"code":200,"data":{"adPositions":
// [{"positionId","type","positionName"}]}}), a request of this stand-in, not of the app. A load also
// runs when the app asks the SDK to update its ad config (CoreNative.nativeUpdateADCfg). Without a
// server: FAIL_NET; when the server has no ad config: FAIL_CONFIG_ERROR; either keeps the config held.
package app.sdk.core.base.config;

import android.content.Context;

import app.core.config.source.ConfigSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vimedia.core.kinetic.api.Constant.CFGCODE;
import com.vimedia.core.kinetic.api.Constant.CFGTYPE;
import com.vimedia.core.kinetic.config.ADConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ConfigLoader {
    private static volatile boolean started;

    public static void load(Context context, ConfigWrapper wrapper) {
        started = true;
        loadAdConfig();
    }

    /** Loads the ad config again (after a start), as CoreNative.nativeUpdateADCfg asks. */
    public static void reload() {
        if (started) {
            loadAdConfig();
        }
    }

    private static void loadAdConfig() {
        Thread thread = new Thread(() -> ConfigRegistry.getInstance().configLoaded(CFGTYPE.CTYPE_AD, fetch()), "sdk-config");
        thread.setDaemon(true);
        thread.start();
    }

    private static CFGCODE fetch() {
        String base = System.getProperty("app.server.url");
        if (base == null || base.isEmpty()) {
            return CFGCODE.FAIL_NET;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "sdk/adConfig").openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = new Gson().fromJson(reader, JsonObject.class);
                if (answer == null || !answer.has("data") || !answer.get("data").isJsonObject()) {
                    return CFGCODE.FAIL_CONFIG_ERROR;
                }
                ConfigSource.getInstance().adConfig = new Gson().fromJson(answer.get("data"), ADConfig.class);
                return CFGCODE.SUCCESS;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return CFGCODE.FAIL_CONNECT_ERROR;
        }
    }
}
