// Stand-in for the vimedia ad SDK's ADParam (com.vimedia.ad.common): one ad request of a position.
// It keeps its status and reports each change to the callback set with
// ADManager.setADParamCallback; no network, no ad platform behind it. Once shown, its placeholder
// has a close control: a tap on it reports the reward (for a reward-video position) and the close to
// the show listener the app gave for the param.
package com.vimedia.ad.common;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;
import java.util.Map;

import ad.callback.AdLoadError;
import sdk.api.ad.model.listener.AdShowListener;

public class ADParam {
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadFail = 2;
    public static final int ADItemStaus_LoadSuccess = 3;
    public static final int ADItemStaus_LoadUnknow = 4;
    public static final int ADItemStaus_Opening = 5;
    public static final int ADItemStaus_Opened = 6;
    public static final int ADItemStaus_Closing = 7;
    public static final int ADItemStaus_Closed = 8;

    /** Tracking events of a splash load. */
    public enum EVENTStatus {
        LOADSUCC,
        LOADFAIL
    }

    /** Bidding outcome: Ooooo00 = won, o0oo0000 = lost. */
    public interface Ooooo00 {
        void Ooooo00();

        void o0oo0000();
    }

    /** Told when the native data of this param is closed. */
    public interface o0OOo000 {
        void o0oo0000();
    }

    private static int nextId = 1;

    private final int id;
    private String positionName;
    private final String type;
    private final String strategyName;
    private final String platformName;
    private final String openType;
    private final int ecpm;
    private final int substyle;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> extraMap = new HashMap<>();
    private int status = ADItemStaus_Loading;
    private int lockStatus;
    private boolean bidding;
    private Ooooo00 biddingResult;
    private o0OOo000 nativeDataCloseListener;
    private NativeData nativeData;
    private AdLoadError loadError;
    private AdShowListener showListener;
    /** Whether the position is a reward video (its close reports the reward first). */
    boolean rewardVideo;

    ADParam(String positionName, String type, String strategyName, String platformName) {
        synchronized (ADParam.class) {
            this.id = nextId++;
        }
        this.positionName = positionName;
        this.type = type;
        this.strategyName = strategyName;
        this.platformName = platformName;
        this.openType = type;
        this.ecpm = 0;
        this.substyle = 0;
    }

    public int getId() {
        return id;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getType() {
        return type;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getOpenType() {
        return openType;
    }

    public int getSubstyle() {
        return substyle;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public int getIntValue(String key) {
        String value = params.get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public NativeData getNativeData() {
        return nativeData;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getStatus() {
        return status;
    }

    /** A closed ad is used up. */
    public boolean isDiscarded() {
        return status == ADItemStaus_Closed;
    }

    public AdLoadError getLoadError() {
        return loadError;
    }

    public void setExtraInfo(String key, String value) {
        extraMap.put(key, value);
    }

    public static void splashTrack(String platform, EVENTStatus status, String splashId) {
    }

    // --- status ---

    private void changeStatus(int newStatus) {
        status = newStatus;
        ADManager.getInstance().onStatusChanged(this, newStatus);
    }

    public void onDataLoaded() {
    }

    public void setStatusLoadSuccess() {
        changeStatus(ADItemStaus_LoadSuccess);
        ADManager.getInstance().onLoadResult(this, ADDefine.ADResult.SUCCESS, null);
    }

    public void setStatusLoadFail(String code, String message) {
        loadError = new AdLoadError(code, message, code, message);
        changeStatus(ADItemStaus_LoadFail);
        ADManager.getInstance().onLoadResult(this, ADDefine.ADResult.FAIL, loadError);
    }

    public void setNativeDataLoadSuccess(NativeData data) {
        this.nativeData = data;
        setStatusLoadSuccess();
    }

    public void setStatusOpened() {
        changeStatus(ADItemStaus_Opened);
    }

    public void openSuccess() {
        if (status != ADItemStaus_Opened) {
            changeStatus(ADItemStaus_Opened);
        }
    }

    public void openFail(String code, String message, String platformCode, String platformMessage) {
        loadError = new AdLoadError(code, message, platformCode, platformMessage);
        changeStatus(ADItemStaus_Closed);
    }

    public void onADShow() {
        ADManager.getInstance().onShown(this);
        if (nativeData != null) {
            nativeData.showCloseControl();
        }
    }

    /** The listener told what the shown ad does (reward, close). */
    public void setShowListener(AdShowListener listener) {
        this.showListener = listener;
    }

    /** Stand-in plumbing: the placeholder's close control calls this; the ad has played to its end. */
    public void onUserClosed() {
        if (status == ADItemStaus_Closed) {
            return;
        }
        if (rewardVideo && showListener != null) {
            showListener.onReward(this);
        }
        setStatusClosed();
        if (showListener != null) {
            showListener.onClose(this);
        }
    }

    public void onSelfShow() {
    }

    /** Stand-in plumbing: the placeholder views of NativeData call this on a click. */
    public void onClicked() {
        ADManager.getInstance().onClicked(this);
    }

    public void setStatusClosed() {
        if (status == ADItemStaus_Closed) {
            return;
        }
        changeStatus(ADItemStaus_Closed);
        if (nativeDataCloseListener != null) {
            nativeDataCloseListener.o0oo0000();
        }
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setmNativeDataColseListener(o0OOo000 listener) {
        this.nativeDataCloseListener = listener;
    }

    // --- bidding: this stand-in holds no auction, so a bid always wins ---

    public boolean isBidding() {
        return bidding;
    }

    public void setBiddingResult(Ooooo00 result) {
        this.biddingResult = result;
    }

    public void biddingLoaded(int price) {
        if (biddingResult != null) {
            biddingResult.Ooooo00();
        }
    }
}
