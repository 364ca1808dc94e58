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

    @Override public final void accept(Object value) {
        AdStatus status = this.status;
        AdLoaderBase ad = this.presenter;
        String str = this.key;
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNull(status, StringDecoder.decode(new byte[]{}, 228));
        Intrinsics.checkNotNull(ad, Base64Decryptor.decodeBase64(new byte[]{}, 243));
        Intrinsics.checkNotNull(str, Base64Decryptor.decodeBase64(new byte[]{}, 54));
        // each flag lets its status through only once, except case 6
        switch (status.ordinal()) {
            case 1:
                if (ad.loaded.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 2:
                if (ad.clicked.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 3:
            case 9:
                if (ad.destroyed.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 4:
                if (ad.paused.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 5:
            case 10:
                if (ad.shown.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 6:
                ad.closed.set(true);
                ad.updateStatus(status, str);
                break;
            case 7:
                if (ad.failed.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 8:
                if (ad.rewarded.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            case 11:
                if (ad.loadFailed.compareAndSet(false, true)) ad.updateStatus(status, str);
                break;
            default:
                break;
        }
    }
}
