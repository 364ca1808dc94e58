/*
 * Fills in an AdConfig from the AdRequest captured at construction. Each accept call gives the
 * config a new DefaultViewBinder placement, then copies the request's ad type and source into it
 * as one extra, keyed by the ad type, but only when both values are present.
 */
package ad.manager.core;

import app.auth.result.Consumer;

import app.ad.model.config.AdConfig;

import com.vellafen.api.biz.ad.AdActivity;

import lib.ad.binder.DefaultViewBinder;

public final class AdConfigApplier implements Consumer<AdConfig> {
    public final AdActivity.AdRequest config;

    @Override
    public final void accept(AdConfig result) {
        AdActivity.AdRequest cfg = config;
        AdConfig it = result;
        // A new binder is created on every call, so configs never share one.
        it.setPlacement(new DefaultViewBinder());
        // The ad type becomes the extra's key and the source its value; for example, a null source
        // skips putExtra even when the ad type is set.
        String key = cfg.getAdType();
        String value = cfg.getSource();

        // the extra is only passed on when both key and value are non-empty
        if (!((key != null) ? key.length() == 0 : true)) {
            if (!((value != null) ? value.length() == 0 : true)) {
                it.putExtra(key, value);
            }
        }
    }

    public AdConfigApplier(AdActivity.AdRequest config) {
        this.config = config;
    }
}
