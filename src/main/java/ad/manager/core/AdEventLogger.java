/*
 * A logging-only consumer with no state: each ad result is appended to a decoded prefix and
 * written through AdLog under a decoded tag. It has no other effect.
 */
package ad.manager.core;

import app.auth.result.Consumer;

import app.ad.model.AdResult;

import app.ad.model.config.AdConfig;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

import app.strings.lookup.codes.decoder.StringDecoder;

public final class AdEventLogger implements Consumer<AdResult<AdConfig>> {
    /**
     * There is one shared instance, which works because the class holds no fields.
     */
    public static final AdEventLogger INSTANCE = new AdEventLogger();

    @Override
    public final void accept(AdResult<AdConfig> result) {
        AdResult<AdConfig> event = result;

        String tag = StringDecoder.decode(new byte[]{}, 139);
        String format = Base64Decryptor.decrypt(new byte[]{}, 117);
        AdLog.INSTANCE.info(tag, Intrinsics.stringPlus(format, event), null);
    }
}
