/*
 * Starts the DPSdk on each init call and picks one of two decoded keys, depending on whether a
 * client could be parsed from the given string and registered. init first refuses to run when the
 * retry counter has reached its limit. It then builds a fixed config, tries the client setup,
 * calls DPSdk.init and logs the outcome. initResult and retryCount are public shared fields, and
 * composeKey separately joins a configured prefix with a user id.
 */
package app.sdk.dp

import android.content.Context
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import lib.data.ObservableData
import app.strings.lookup.codes.decoder.StringDecoder
import app.codec.core.text.TextCodec
import app.config.sdk.SdkConfig
import app.config.sdk.manager.ConfigManager
import app.crypto.text.BuilderDecoder
import com.common.text.codec.bytes.ByteDecoder
import app.user.session.client.core.handle.ClientHandle
import app.user.session.client.core.parse.ClientParser
import app.user.session.client.core.registry.ClientRegistry

object DPSdkInitializer {
    
    private const val MAX_RETRY = 3
    
    @JvmField
    val initResult = ObservableData<Boolean>()
    @JvmField
    val retryCount = AtomicInteger(0)
    
    init {
        // The decoded value is not used.
        ByteDecoder.decode(byteArrayOf(), 134)
    }
    
    @JvmStatic
    fun init(app: Context, initiativeSubGoal: String?) {
        // Once retryCount is at MAX_RETRY or more, for example 3, a warning with the count is
        // logged and DPSdk.init is not called.
        if (retryCount.get() >= MAX_RETRY) {
            SdkConfig.warn(
                StringDecoder.decode(byteArrayOf(), 8),
                BuilderDecoder.decodeInto(
                    byteArrayOf(), 90,
                    StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 121)).append(retryCount.get())
                )
            )
            return
        }
        val configBuilder = DPSdkConfig.Builder()
        // sign stays true only when a client is parsed and registered, and it decides which
        // decoded key reaches DPSdk.init.
        var sign = true
        val config = configBuilder
            .debug(true)
            .needInitAppLog(false)
            .initListener(DPInitListener)
            .build()
        // Any Throwable from decoding, parsing or the reflective registration is printed and
        // clears sign, so the SDK still starts with the other key.
        try {
            val user = if (initiativeSubGoal.isNullOrEmpty()) {
                SdkConfig.info(StringDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 92))
                null
            } else {
                ClientParser.parse(TextCodec.decode(initiativeSubGoal))
            }
            if (user != null) {
                registerClient(user)
            } else {
                SdkConfig.info(StringDecoder.decode(byteArrayOf(), 195), StringDecoder.decode(byteArrayOf(), 239))
                sign = false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            sign = false
        }
        if (sign) {
            DPSdk.init(app, StringDecoder.decode(byteArrayOf(), 27), config)
        } else {
            DPSdk.init(app, StringDecoder.decode(byteArrayOf(), 229), config)
        }
        // Read after DPSdk.init, so the log shows the handle that is current at that point
        // together with sign.
        val eOrder: ClientHandle = ClientRegistry.current
        SdkConfig.info(
            ByteDecoder.decode(byteArrayOf(), 108),
            ByteDecoder.decode(byteArrayOf(), 106) + sign + StringDecoder.decode(byteArrayOf(), 211) + eOrder.handleId
        )
    }
    
    // Hands the client to a static method that is looked up by name at runtime.
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun registerClient(user: ClientHandle) {
        val aClass: Class<*> = Class.forName(StringDecoder.decode(byteArrayOf(), 175))
        val declaredMethod: Method = aClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 13), ClientHandle::class.java)
        declaredMethod.isAccessible = true
        // The Class object is passed as the receiver, which Method.invoke ignores when the method
        // is static.
        declaredMethod.invoke(aClass, user)
    }
    
    @JvmStatic
    fun composeKey(userId: String?): String? {
        val composeWords = ConfigManager.getInstance().getConfig()?.keyPrefix
        // The prefix and the id are joined only when both are non-empty; otherwise the prefix
        // comes back unchanged, possibly null, so for example a null userId yields just the
        // prefix.
        return if (!composeWords.isNullOrEmpty() && !userId.isNullOrEmpty()) {
            composeWords + StringDecoder.decode(byteArrayOf(), 254) + userId
        } else composeWords
    }
}
