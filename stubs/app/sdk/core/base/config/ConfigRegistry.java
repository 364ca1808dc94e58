// Stand-in for the vimedia core SDK's config registry, which the code imports under this name: the
// configs the SDK has loaded (its ad config with the ad positions; the "mm" config, which this
// stand-in never has), the listeners it tells when a config load ends, and the channel-match callback.
// The ad config is the one ConfigSource holds; ConfigLoader loads it.
package app.sdk.core.base.config;

import android.os.Handler;
import android.os.Looper;

import app.core.config.source.ConfigSource;
import app.kinetic.sdk.core.startup.callback.ConfigCallback;
import com.vimedia.core.kinetic.api.Constant.CFGCODE;
import com.vimedia.core.kinetic.api.Constant.CFGTYPE;
import com.vimedia.core.kinetic.config.ADConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public final List<ConfigCallback> listeners = new CopyOnWriteArrayList<>();

    public interface ChannelCallback {
        void onResult(String first, String second);
    }

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public ADConfig getAdConfig() {
        return ConfigSource.getInstance().adConfig;
    }

    public Object getMmConfig() {
        return null;
    }

    /** The stand-in matches no channel: it answers at once, with none. */
    public void registerChannelCallback(ChannelCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(null, null));
    }

    void configLoaded(CFGTYPE type, CFGCODE code) {
        for (ConfigCallback listener : listeners) {
            listener.onConfigLoaded(type, code);
        }
    }
}
