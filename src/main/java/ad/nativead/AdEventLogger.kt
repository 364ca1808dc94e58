/*
 * Writes ad lifecycle events to the log by implementing ADManager.o0oo0000. Each callback builds a
 * message around describe(param), which joins the slot's position name, type, strategy, platform,
 * id and ecpm with decoded separators. It passes that message, with a decoded tag, to
 * AdConfig.info. Ooooo00 turns a status code into a label and adds error details for failed loads
 * only. o0OOo000 logs success and failure with different tags, and Oooooo0 does nothing. One
 * shared instance is created lazily on first access.
 */
package ad.nativead

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import ad.callback.AdLoadError
import ad.manager.core.AdLog as AdConfig
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import app.strings.lookup.codes.decoder.StringDecoder

internal class AdEventLogger : ADManager.o0oo0000 {
    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so every caller shares a single
         * logger built on first read.
         */
        @JvmField
        val instance: Lazy<AdEventLogger> = lazy { AdEventLogger() };
    }

    // One-line summary of an ad slot for the log.
    fun describe(param: ADParam?): String {
        // A null slot yields a fixed decoded string instead of the field listing.
        if (param == null) {
            return Base64Decryptor.decrypt(byteArrayOf(), 125);
        }
        return "${StringDecoder.decode(byteArrayOf(), 25)}${param.positionName}${Base64Decryptor.decrypt(byteArrayOf(), 83)}${param.type}" +
            "${StringDecoder.decode(byteArrayOf(), 1)}${param.strategyName}${Base64Decryptor.decrypt(byteArrayOf(), 163)}${param.platformName}" +
            "${Base64Decryptor.decrypt(byteArrayOf(), 178)}${param.id}${Base64Decryptor.decrypt(byteArrayOf(), 222)}${param.ecpm}";
    }

    override fun Ooooo00(param: ADParam, status: Int) {
        val tag: String = StringDecoder.decode(byteArrayOf(), 79);
        // Unlisted status codes get an empty label; the raw code is still printed in brackets
        // after it, so an unknown status such as 99 still shows as [99].
        val statusDesc: String = when (status) {
            ADParam.ADItemStaus_Loading -> StringDecoder.decode(byteArrayOf(), 23);
            ADParam.ADItemStaus_LoadFail -> StringDecoder.decode(byteArrayOf(), 12);
            ADParam.ADItemStaus_LoadSuccess -> Base64Decryptor.decrypt(byteArrayOf(), 115);
            ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decode(byteArrayOf(), 188);
            ADParam.ADItemStaus_Opening -> Base64Decryptor.decrypt(byteArrayOf(), 9);
            ADParam.ADItemStaus_Opened -> StringDecoder.decode(byteArrayOf(), 53);
            ADParam.ADItemStaus_Closing -> Base64Decryptor.decrypt(byteArrayOf(), 65);
            ADParam.ADItemStaus_Closed -> StringDecoder.decode(byteArrayOf(), 138);
            else -> "";
        };
        // The load error is only read for failed loads.
        val error: AdLoadError? = if (status == ADParam.ADItemStaus_LoadFail) param.loadError else null;
        // Each error field is added with its own decoded delimiters only when it is non-empty. If
        // all four fields are empty, the builder holds just the leading decoded prefix.
        val loadErrorDetail: String = when {
            error != null -> {
                val detail = StringBuilder()
                    .append(Base64Decryptor.decrypt(byteArrayOf(), 228))
                    .also { builder ->
                        if (!error.errorCode.isNullOrEmpty()) {
                            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 149))
                                .append(error.errorCode)
                                .append(Base64Decryptor.decrypt(byteArrayOf(), 112));
                        }
                        if (!error.errorMessage.isNullOrEmpty()) {
                            builder.append(StringDecoder.decode(byteArrayOf(), 88))
                                .append(error.errorMessage)
                                .append(StringDecoder.decode(byteArrayOf(), 96));
                        }
                        if (!error.platformCode.isNullOrEmpty()) {
                            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 175))
                                .append(error.platformCode)
                                .append(StringDecoder.decode(byteArrayOf(), 137));
                        }
                        if (!error.platformMessage.isNullOrEmpty()) {
                            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 57))
                                .append(error.platformMessage);
                        }
                    };
                // The assembled builder goes through BuilderStringDecoder, and its result becomes
                // the detail text placed at the end of the message.
                BuilderStringDecoder.decode(byteArrayOf(), 252, detail);
            }
            else -> "";
        };
        // Message order is decoded prefix, slot summary, status label, raw status in brackets,
        // then error detail. The detail is empty for every case except a failed load that carries
        // a non-null error.
        AdConfig.info(
            tag,
            "${StringDecoder.decode(byteArrayOf(), 9)}${describe(param)} ${statusDesc}[${status}] ${loadErrorDetail}",
        );
    }

    /**
     * Logs only the slot summary under its own decoded tag, with no status or error.
     */
    override fun o0oo0000(param: ADParam) {
        AdConfig.info(
            Base64Decryptor.decrypt(byteArrayOf(), 154),
            "${StringDecoder.decode(byteArrayOf(), 3)}${describe(param)}",
        );
    }

    override fun o0OOo000(param: ADParam, result: ADDefine.ADResult, error: AdLoadError?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            AdConfig.info(
                Base64Decryptor.decrypt(byteArrayOf(), 167),
                "${StringDecoder.decode(byteArrayOf(), 133)}${describe(param)}",
            );
            return;
        }
        // Any result other than SUCCESS lands here. A null error prints as the text null, because
        // the string template renders the null from the safe call.
        AdConfig.info(
            Base64Decryptor.decrypt(byteArrayOf(), 187),
            "${StringDecoder.decode(byteArrayOf(), 235)}${describe(param)}${StringDecoder.decode(byteArrayOf(), 201)}${error?.summary()}",
        );
    }

    /**
     * Receives the callback but logs nothing.
     */
    override fun Oooooo0(param: ADParam) {}
}
