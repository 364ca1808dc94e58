// Stand-in for the vimedia core ("kinetic") SDK's config listener, which the code imports under
// this name: told which config (type) finished loading and how (code).
package app.kinetic.sdk.core.startup.callback;

import com.vimedia.core.kinetic.api.Constant.CFGCODE;
import com.vimedia.core.kinetic.api.Constant.CFGTYPE;

public interface ConfigCallback {
    void onConfigLoaded(CFGTYPE cfgtype, CFGCODE cfgcode);
}
