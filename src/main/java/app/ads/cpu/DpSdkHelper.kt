/*
 * Sets up the DPSdk content SDK from an optional encoded config string. `init` decodes and parses
 * that string, then hands the resulting AdConfig to a class loaded by reflection. Whether that
 * step succeeds decides which of two decoded strings is passed to `DPSdk.init`. The SDK is
 * initialized either way, and the outcome is logged together with `AdConfigStore.current.enabled`.
 * `buildKey` is separate: it joins the active session's platform with a caller's argument.
 */
package app.ads.cpu

import app.ads.platform.cpu.config.entity.AdConfig
import app.ads.platform.cpu.config.parser.AdConfigParser
import app.ads.platform.cpu.config.store.AdConfigStore
import app.auth.fragment.ScreenTagProvider as Logger
import app.auth.fragment.SessionConfig
import app.graphics.text.util.DrawTextUtils
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import android.content.Context
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder

object DpSdkHelper {

    val initResult = MutableLiveData<Boolean>()

    /**
     * Read by `init` as a cap: at 3 or more, `init` logs the count and returns without touching
     * DPSdk.
     */
    val initAttempts = AtomicInteger(0)

    init {
        // Runs once, when DpSdkHelper is first accessed; the decoded value is discarded.
        StringDecoder.decode(byteArrayOf(), 116)
    }

    fun init(context: Context, enc: String?) {
        // This is the only read of the counter before any SDK work, so a count of 3 skips parsing,
        // reflection and `DPSdk.init` entirely.
        if (initAttempts.get() >= 3) {
            val tag = StringDecoder.decode(byteArrayOf(), 180)
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 248))
                .append(initAttempts.get())
            Logger.error(tag, BuilderStringDecoder.decode(byteArrayOf(), 244, builder))
            return
        }

        var success = true
        // Built before parsing so that both the success and the fallback call below pass the same
        // config and the shared `SdkInitListener.INSTANCE`.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitListener.INSTANCE)
            .build()

        try {
            // A null or empty `enc` is logged and yields null, which the branch below treats as
            // failure; otherwise `enc` goes through `DrawTextUtils.decode` and then
            // `AdConfigParser.parse`.
            val adConfig = if (enc.isNullOrEmpty()) {
                Logger.info(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 171),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 10)
                )
                null
            } else {
                val json = DrawTextUtils.decode(enc)
                AdConfigParser.parse(json)
            }
            if (adConfig != null) {
                // This may throw any of the reflection exceptions declared on
                // `invokeConfigMethod`; the catch below turns them into `success = false`.
                invokeConfigMethod(adConfig)
            } else {
                Logger.info(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 35),
                    StringDecoder.decode(byteArrayOf(), 212)
                )
                success = false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any Throwable from decoding, parsing or the reflective call ends here, so
            // `DPSdk.init` still runs below.
            success = false
        }

        // `success` only chooses the second argument to `DPSdk.init`; the context and config are
        // identical in both branches.
        if (success) {
            DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 178), config)
        } else {
            DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 75), config)
        }

        Logger.info(
            Base64Decryptor.decodeBase64(byteArrayOf(), 2),
            StringDecoder.decode(byteArrayOf(), 170) + success +
                Base64Decryptor.decodeBase64(byteArrayOf(), 204) + AdConfigStore.current.enabled
        )
    }

    // 通过反射调用目标类的静态方法，把解析出的配置交给它
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The class name and the method name are decoded on every call. The method must be declared on
     * that class with exactly one AdConfig parameter, or `NoSuchMethodException` propagates to the
     * caller.
     */
    fun invokeConfigMethod(config: AdConfig) {
        val clazz = Class.forName(
            Base64Decryptor.decodeBase64(byteArrayOf(), 86)
        )
        val method = clazz.getDeclaredMethod(
            Base64Decryptor.decodeBase64(byteArrayOf(), 229),
            AdConfig::class.java
        )
        method.isAccessible = true
        // Passing `clazz` as the receiver has no effect for a static method, because
        // `Method.invoke` ignores the target object then.
        method.invoke(clazz, config)
    }

    /**
     * Returns platform + separator + `arg` only when both are non-empty. With `arg` null or empty,
     * it returns `platform` unchanged, which is null when there is no active session. For example,
     * platform "p" with arg null gives "p".
     */
    fun buildKey(arg: String?): String? {
        val session = SessionConfig.getInstance().activeSession
        val platform = session?.platform
        return if (
            !platform.isNullOrEmpty() &&
            !arg.isNullOrEmpty()
        ) {
            platform + StringDecoder.decode(byteArrayOf(), 95) + arg
        } else {
            platform
        }
    }
}
