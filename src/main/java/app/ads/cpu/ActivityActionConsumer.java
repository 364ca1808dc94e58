/*
 * Receives an ad-config result and passes it to an optional media listener, picking the callback
 * by the position of the result's status in its enum. Position 3 calls onServiceUnbind, 4 calls
 * onConnect, 7 calls onServiceBind, and any other status is ignored. The listener and activity are
 * fixed at construction. A null listener means nothing is forwarded.
 */
package app.ads.cpu;

import androidx.fragment.app.FragmentActivity;

import app.crypto.base64.Base64Decryptor;
import app.ad.model.AdResult;
import app.ad.model.config.AdConfig;
import app.auth.fragment.model.MediaListener;
import app.auth.result.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionConsumer implements Consumer<AdResult<AdConfig>> {
    public final MediaListener mediaListener;
    public final FragmentActivity activity;

    public ActivityActionConsumer(MediaListener mediaListener, FragmentActivity fragmentActivity) {
        this.mediaListener = mediaListener;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(AdResult<AdConfig> obj) {
        MediaListener mediaListener = this.mediaListener;
        FragmentActivity fragmentActivity = this.activity;
        AdResult adResult = (AdResult) obj;
        // Throws at once if the activity captured at construction is null, before the status is
        // read.
        Intrinsics.checkNotNull(fragmentActivity, Base64Decryptor.decodeBase64(new byte[]{}, 204));
        // The branch uses ordinal(), so reordering the status enum's constants changes which
        // callback fires.
        int ordinal = adResult.getStatus().ordinal();
        if (ordinal != 3) {
            if (ordinal == 4) {
                if (mediaListener != null) {
                    mediaListener.onConnect(fragmentActivity, (AdConfig) adResult.getPayload());
                }
            } else if (ordinal == 7 && mediaListener != null) {
                mediaListener.onServiceBind(fragmentActivity, (AdConfig) adResult.getPayload());
            }
        } else if (mediaListener != null) {
            mediaListener.onServiceUnbind(fragmentActivity, (AdConfig) adResult.getPayload());
        }
    }
}
