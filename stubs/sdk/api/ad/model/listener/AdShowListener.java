// Stand-in for the vimedia ad SDK's show listener, which the code imports under this name: told
// what a shown ad does (shown, failed to show, clicked, closed, reward earned, error).
package sdk.api.ad.model.listener;

import com.vimedia.ad.common.ADParam;

import sdk.api.ad.model.AdError;

public interface AdShowListener {
    void onShow(ADParam param, AdError error);

    void onShowSuccess(ADParam param);

    void onClick(ADParam param);

    void onClose(ADParam param);

    void onReward(ADParam param);

    void onError();
}
