// Stand-in for the vimedia ad SDK's registry of load listeners, which the code imports under this
// name: the app puts a listener under a position's strategy name before ADManager.loadAD; the
// stand-in ADManager tells it each load result (success or error, then finished).
package ad.sdk.session.registry;

import com.vimedia.ad.common.ADParam;

import java.util.HashMap;
import java.util.Map;

import sdk.api.ad.model.AdError;
import sdk.api.ad.model.listener.AdLoadListener;

public class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();

    public final Map<String, AdLoadListener> callbacks = new HashMap<>();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    /** Called by the stand-in ADManager when a param's load ends. */
    public void dispatchLoad(ADParam param, boolean success, AdError error) {
        AdLoadListener listener = callbacks.get(param.getStrategyName());
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onLoadSuccess(param);
        } else {
            listener.onLoadError(param, error);
        }
        listener.onLoadFinished();
    }
}
