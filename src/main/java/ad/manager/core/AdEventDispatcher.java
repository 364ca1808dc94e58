package ad.manager.core;

import android.view.View;

import app.auth.result.Consumer;

import app.ad.model.AdResult;

import app.ad.model.config.AdConfig;

import app.log.LogHelper;

import app.ad.manager.databinding.ActivityAdBinding;

import app.storage2.AppLogTag;

import com.vellafen.api.biz.ad.AdActivity;

import kotlin.jvm.internal.Intrinsics;

import app.strings.lookup.codes.decoder.StringDecoder;

public final class AdEventDispatcher implements Consumer {
    public final AdActivity activity;
    public final AdActivity.AdRequest config;

    @Override
    public final void accept(Object result) {
        AdActivity act = activity;
        AdActivity.AdRequest cfg = config;
        AdResult event = (AdResult) result;

        String tag = StringDecoder.decode(new byte[]{}, 113);
        String format = StringDecoder.decode(new byte[]{}, 26);
        LogHelper.info$default(AppLogTag.INSTANCE, tag, Intrinsics.stringPlus(format, event), null, 4, null);
        if (act.isFinishing() || act.isDestroyed()) { return; }
        Consumer<AdResult<AdConfig>> callback = AdActivity.callback;
        if (callback != null) { callback.accept(event); }
        // status 3 hides the loading view, statuses 6 and 7 close the activity
        int ordinal = event.status.ordinal();
        if (ordinal != 3) {
            if (ordinal == 6 || ordinal == 7) {
                AdActivity.callback = null;
                act.finish();
            }
        } else {
            ((ActivityAdBinding) act.getBinding()).loadingView.setVisibility(View.GONE);
            cfg.debug = true;
        }
    }

    public AdEventDispatcher(AdActivity activity, AdActivity.AdRequest config) {
        this.activity = activity;
        this.config = config;
    }

}
