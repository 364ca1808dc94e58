// Stand-in for the vimedia ad SDK's ADManager (com.vimedia.ad.common). loadAD answers at once: on
// the main looper it makes an ADParam for the position, gives it placeholder native data and marks
// it loaded; every status change, show and click of a param goes to the callback the app set with
// setADParamCallback. No network, no ad platform.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import ad.callback.AdLoadError;

public class ADManager {

    /**
     * The app's ad-param callback: Ooooo00 = status changed, o0oo0000 = shown,
     * o0OOo000 = load result, Oooooo0 = clicked.
     */
    public interface o0oo0000 {
        void Ooooo00(ADParam param, int status);

        void o0oo0000(ADParam param);

        void o0OOo000(ADParam param, ADDefine.ADResult result, AdLoadError error);

        void Oooooo0(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private o0oo0000 paramCallback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(o0oo0000 callback) {
        this.paramCallback = callback;
    }

    /** Returns the session id (>= 0), or -1 for an empty position name. */
    public int loadAD(String positionName) {
        return loadAD(positionName, 0, 0);
    }

    public int loadAD(String positionName, int priority, int timeout) {
        if (positionName == null || positionName.isEmpty()) {
            return -1;
        }
        final ADParam param = new ADParam(positionName, "msg", ADNative.getStrategyName(positionName), "vimedia");
        param.getParams().put("width", "0");
        param.getParams().put("height", "0");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                param.setNativeDataLoadSuccess(new NativeData(param));
            }
        });
        return param.getId();
    }

    void onStatusChanged(ADParam param, int status) {
        if (paramCallback != null) {
            paramCallback.Ooooo00(param, status);
        }
    }

    void onLoadResult(ADParam param, ADDefine.ADResult result, AdLoadError error) {
        if (paramCallback != null) {
            paramCallback.o0OOo000(param, result, error);
        }
    }

    void onShown(ADParam param) {
        if (paramCallback != null) {
            paramCallback.o0oo0000(param);
        }
    }

    void onClicked(ADParam param) {
        if (paramCallback != null) {
            paramCallback.Oooooo0(param);
        }
    }
}
