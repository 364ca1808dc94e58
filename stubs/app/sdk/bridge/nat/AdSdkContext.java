// Stand-in for the vimedia ad SDK's native-ad context, which the code imports under this name: the
// native data of a loaded param, and its release. The context is the running application.
package app.sdk.bridge.nat;

import android.app.Application;
import android.content.Context;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

public class AdSdkContext {
    private static final AdSdkContext INSTANCE = new AdSdkContext();

    public Context context;

    public static AdSdkContext instance() {
        if (INSTANCE.context == null) {
            try {
                INSTANCE.context = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                INSTANCE.context = null;
            }
        }
        return INSTANCE;
    }

    public static AdSdkContext getInstance() {
        return instance();
    }

    public NativeData getNativeData(ADParam param) {
        return param.getNativeData();
    }

    public void removeLoadedAdCache(ADParam param) {
        ADManager.getInstance().removeLoaded(param);
    }

    public void release(ADParam param) {
        ADManager.getInstance().removeLoaded(param);
    }

    public void closeAd(String positionName) {
        ADManager.getInstance().closeAD(positionName);
    }
}
