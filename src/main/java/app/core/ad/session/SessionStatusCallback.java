/*
 * Forwards a status and its extra string to the held session's onStatusChanged, after checking the
 * session and both arguments for null.
 */
package app.core.ad.session;

import app.auth.result.Callback;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStatusCallback implements Callback<AdStatus, String> {
    public final AdSession session;

    public SessionStatusCallback(AdSession session) {
        this.session = session;
    }

    @Override public final void onResult(AdStatus statusValue, String extraValue) {
        AdSession session = this.session;
        AdStatus status = statusValue;
        String extra = extraValue;
        // The session is checked with checkNotNull and the two arguments with
        // checkNotNullParameter; any null throws, and the session is not told.
        Intrinsics.checkNotNull(session, Base64Decryptor.decodeBase64(new byte[]{}, 86));
        Intrinsics.checkNotNullParameter(status, Base64Decryptor.decodeBase64(new byte[]{}, 92));
        Intrinsics.checkNotNullParameter(extra, Base64Decryptor.decodeBase64(new byte[]{}, 180));
        session.onStatusChanged(status, extra);
    }
}
