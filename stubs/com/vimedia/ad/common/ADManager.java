// Stand-in for the vimedia ad SDK's ADManager (com.vimedia.ad.common). loadAD answers at once: on
// the main looper it makes an ADParam for the position, gives it placeholder native data and marks
// it loaded; every status change, show and click of a param goes to the callback the app set with
// setADParamCallback, and each load result to the listener the app put under the position's
// strategy name in SessionRegistry. No network, no ad platform. What a test or the start command
// may set: positions that get no fill, and a delay before the answer (a slow network).
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ad.sdk.session.registry.SessionRegistry;
import sdk.api.ad.model.AdError;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.config.ADConfig;
import com.vimedia.core.kinetic.jni.ADNative;

import app.core.config.source.ConfigSource;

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
    private final List<ADParam> loaded = new ArrayList<>();

    /** Positions for which a load finds no ad. */
    public final Set<String> noFillPositions = new HashSet<>();

    /** How long the stand-in takes to answer a load, in ms. */
    public long answerDelayMillis = 0;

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
        param.rewardVideo = "video".equals(positionType(positionName));
        param.getParams().put("width", "0");
        param.getParams().put("height", "0");
        final boolean fill = !noFillPositions.contains(positionName);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loaded.add(param);
                    param.setNativeDataLoadSuccess(new NativeData(param));
                } else {
                    param.setStatusLoadFail("-1", "no fill");
                }
            }
        }, answerDelayMillis);
        return param.getId();
    }

    // The type of a position in the config the app was given ("video" for a reward video), or null.
    private static String positionType(String positionName) {
        ADConfig config = ConfigSource.getInstance().adConfig;
        if (config == null) {
            return null;
        }
        for (ADConfig.ADPosition position : config.adPositions) {
            if (positionName.equals(position.positionName)) {
                return position.type;
            }
        }
        return null;
    }

    /** A loaded ad of the position that is neither taken (locked) nor closed, or null. */
    public ADParam getReadyParam(String positionName) {
        for (ADParam param : loaded) {
            if (param.getPositionName().equals(positionName) && param.getLockStatus() != 1
                    && !param.isDiscarded()) {
                return param;
            }
        }
        return null;
    }

    public void removeLoaded(ADParam param) {
        loaded.remove(param);
    }

    /** Closes the shown ads of a position. */
    public void closeAD(String positionName) {
        Iterator<ADParam> it = loaded.iterator();
        while (it.hasNext()) {
            ADParam param = it.next();
            if (param.getPositionName().equals(positionName)) {
                it.remove();
                param.setStatusClosed();
            }
        }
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
        AdError adError = error == null ? null : new AdError(error.getErrorCode(), error.getErrorMessage(),
                error.getPlatformCode(), error.getPlatformMessage());
        SessionRegistry.getInstance().dispatchLoad(param, result == ADDefine.ADResult.SUCCESS, adError);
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
