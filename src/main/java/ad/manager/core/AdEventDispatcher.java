/*
 * Reacts to each ad result for one AdActivity. It logs the result first; then, only while the
 * activity is still alive, it forwards the result to the static callback stored on AdActivity and
 * updates the screen by the status ordinal. Ordinal 3 hides the loading view and turns on test
 * mode for the request; ordinals 6 and 7 clear the static callback and finish the activity. Every
 * other ordinal leaves the screen unchanged.
 */
package ad.manager.core;

import android.view.View;

import app.auth.result.Consumer;

import app.ad.model.AdResult;

import app.ad.model.config.AdConfig;

import app.log.LogHelper;

import com.common.core.databinding.AdBinding;

import app.storage2.AppLogTag;

import com.vellafen.api.biz.ad.AdActivity;

import kotlin.jvm.internal.Intrinsics;

import app.strings.lookup.codes.decoder.StringDecoder;

public final class AdEventDispatcher implements Consumer<AdResult<AdConfig>> {
    public final AdActivity activity;
    public final AdActivity.AdRequest config;

    @Override
    public final void accept(AdResult<AdConfig> result) {
        AdActivity act = activity;
        AdActivity.AdRequest cfg = config;
        AdResult<AdConfig> event = result;

        String tag = StringDecoder.decode(new byte[]{}, 113);
        String format = StringDecoder.decode(new byte[]{}, 26);
        // Logging comes before the lifecycle check, so results that arrive after the activity has
        // closed are still recorded.
        AppLogTag.INSTANCE.info(tag, Intrinsics.stringPlus(format, event), null);
        // A finishing or destroyed activity gets neither the callback nor any view change, so its
        // binding is not touched after teardown.
        if (act.isFinishing() || act.isDestroyed()) { return; }
        Consumer<AdResult<AdConfig>> callback = AdActivity.getCallback();
        // A missing callback does not stop the status handling below.
        if (callback != null) { callback.accept(event); }
        // status 3 hides the loading view, statuses 6 and 7 close the activity
        int ordinal = event.getStatus().ordinal();
        if (ordinal != 3) {
            if (ordinal == 6 || ordinal == 7) {
                // The static callback reference is dropped before the activity finishes.
                AdActivity.setCallback(null);
                act.finish();
            }
        } else {
            act.getBinding().loadingView.setVisibility(View.GONE);
            cfg.setTestMode(true);
        }
    }

    public AdEventDispatcher(AdActivity activity, AdActivity.AdRequest config) {
        this.activity = activity;
        this.config = config;
    }

}
