package ad.manager.core;

import app.auth.result.Consumer;

import app.ad.model.config.AdConfig;

import com.vellafen.api.biz.ad.AdActivity;

import lib.sdk.config.LaunchOptions;

public final class AdConfigApplier implements Consumer {
    public final AdActivity.AdRequest config;

    @Override
    public final void accept(Object result) {
        AdActivity.AdRequest cfg = config;
        AdConfig it = (AdConfig) result;
        it.launch = new LaunchOptions();
        String key = cfg.param1;
        String value = cfg.param2;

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
