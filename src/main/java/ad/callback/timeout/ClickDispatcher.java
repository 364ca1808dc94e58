/*
 * Forwards a fixed ad status and string to a loader's updateStatus when accepted, using per-status
 * flags on that loader to drop repeats. The status, loader and string are set once in the
 * constructor, and the accepted value plays no part in which branch runs.
 */
package ad.callback.timeout;

import app.auth.result.Consumer;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

import app.strings.lookup.codes.decoder.StringDecoder;

public final class ClickDispatcher implements Consumer {
    public final AdStatus status;
    public final AdLoaderBase presenter;
    public final String key;

    public ClickDispatcher(AdStatus status, AdLoaderBase ad, String str) {
        this.status = status;
        this.presenter = ad;
        this.key = str;
    }

    /**
     * Copies the three fields into locals, checks each for null, then picks a flag by status,
     * where a compareAndSet from false to true lets only the first call through.
     */
    @Override public final void accept(Object value) {
        AdStatus status = this.status;
        AdLoaderBase ad = this.presenter;
        String str = this.key;
        // The value must be a Boolean or null, otherwise this cast throws ClassCastException.
        Boolean bool = (Boolean) value;
        // Each of these checks throws if its field is null, before any flag is touched.
        Intrinsics.checkNotNull(status, StringDecoder.decode(new byte[]{}, 228));
        Intrinsics.checkNotNull(ad, Base64Decryptor.decodeBase64(new byte[]{}, 243));
        Intrinsics.checkNotNull(str, Base64Decryptor.decodeBase64(new byte[]{}, 54));
        // each flag lets its status through only once, except CLOSE
        switch (status) {
            case LOAD_SUCCESS:
                if (ad.loaded.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case CLICK:
                if (ad.clicked.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case LOAD_END:
                if (ad.destroyed.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case LOAD_START:
                if (ad.paused.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case SHOW_SUCCESS:
                if (ad.shown.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            // CLOSE still sets its flag, but never tests it, so every accept with this status
            // reaches updateStatus.
            case CLOSE:
                ad.closed.set(true);
                ad.updateStatus(status, str);
                break;
            case ERROR:
            // ERROR and SHOW_FAILED share the failed flag, so whichever arrives first is reported
            // and the other is then dropped.
            case SHOW_FAILED:
                if (ad.failed.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case REWARD:
                if (ad.rewarded.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case LOAD_FAILED:
                if (ad.loadFailed.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            // Any other status changes no flag and makes no call.
            default:
                break;
        }
    }
}
