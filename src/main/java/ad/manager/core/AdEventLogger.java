package ad.manager.core;

import app.auth.result.Consumer;

import app.ad.model.AdResult;

import app.log.LogHelper;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

import app.strings.lookup.codes.decoder.StringDecoder;

public final class AdEventLogger implements Consumer {
    public static final AdEventLogger INSTANCE = new AdEventLogger();

    @Override
    public final void accept(Object result) {
        AdResult event = (AdResult) result;

        String tag = StringDecoder.decode(new byte[]{}, 139);
        String format = Base64Decryptor.decrypt(new byte[]{}, 117);
        LogHelper.info$default(AdLogTag.INSTANCE, tag, Intrinsics.stringPlus(format, event), null, 4, null);
    }
}
