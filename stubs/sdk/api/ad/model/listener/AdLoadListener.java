// Stand-in for the vimedia ad SDK's load listener, which the code imports under this name: told
// the result of a load it registered for (SessionRegistry.callbacks, by strategy name).
package sdk.api.ad.model.listener;

import com.vimedia.ad.common.ADParam;

import sdk.api.ad.model.AdError;

public interface AdLoadListener {
    void onLoadSuccess(ADParam param);

    void onLoadError(ADParam param, AdError error);

    void onLoadFinished();
}
