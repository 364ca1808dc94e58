/*
 * Builds a map of device details for diagnostics: build fields, a value read through a reflected
 * static getter on Build, ROM data from RomDetector and a project id, plus a time-cached id and a
 * name taken from the application. collectInfo merges these. The build map comes from
 * deviceInfoLazy, which wraps BuildInfoProvider. The id goes through valueCache, and the name
 * depends on AppInitializer state.
 */
package app.diagnostics.device

import android.os.Build
import android.text.TextUtils
import app.base.common.util.AppUtils
import app.base.common.util.ExpiringValue
import app.base.component.di.AppComponents
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.sdk.config.LauncherProxy
import app.strings3.ObfuscatedStrings
import app.system.rom.RomDetector
import app.tables.reflect.MethodHolder
import lib.common.util.coroutine.CoroutineBuilders
import app.strings.lookup.codes.decoder.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

object DeviceInfo {

    // Keeps the resolved id for 30 seconds.
    val valueCache = ExpiringValue<String>(30_000L)

    /**
     * Copies the build map first, then adds the id and name entries. If any step throws, the
     * exception is printed and the partly filled map is returned, which may be empty.
     */
    fun collectInfo(forceAll: Boolean): HashMap<String, String> {
        val out = HashMap<String, String>()
        try {
            out.putAll(deviceInfoLazy.value as Map<String, String>)
            out[StringDecoder.decode(byteArrayOf(), 227)] = getDeviceId()
            out[StringDecoder.decode(byteArrayOf(), 112)] = getRomName(forceAll)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return out
    }

    fun getDeviceId(): String {
        var id = valueCache.get()
        // A null or empty cached value causes a refresh, so an empty result is stored again and
        // recomputed on the next call.
        if (id.isNullOrEmpty()) {
            // Which of the two values is used depends on LauncherProxy readiness at refresh time,
            // and that choice stays in the cache until the value is refreshed.
            id = if (LauncherProxy.isReady()) {
                Base64Decryptor.decodeBase64(byteArrayOf(), 10)
            } else {
                Base64Decryptor.decodeBase64(byteArrayOf(), 135)
            }
            valueCache.value = id
            valueCache.updatedAt = System.currentTimeMillis()
        }
        return id
    }

    fun getRomName(forceAll: Boolean): String {
        // A null or false init state returns an empty string, as does an uninitialized
        // AppInitializer below.
        if (AppInitializer.initState.get() != true) return ""
        val rom = if (AppInitializer.initialized) {
            AppUtils.getName(
                AppComponents.baseAppComponent.getApplication()
            ).lowercase(Locale.getDefault())
        } else ""
        // With forceAll the lowercased name is always returned; otherwise it is kept only when it
        // ends with one of the two suffixes, so a non-matching name gives "".
        if (forceAll) return rom
        return if (rom.endsWith(ObfuscatedStrings.decryptString12()) ||
            rom.endsWith(ObfuscatedStrings.decryptString13())
        ) rom else ""
    }

    /**
     * The LinkedHashMap keeps insertion order: brand, model, SDK level, the reflected property,
     * the RomDetector version, then the project id.
     */
    private val BuildInfoProvider = fun(): Map<String, String> {
        val props = LinkedHashMap<String, String>()
        val separateKey = StringDecoder.decode(byteArrayOf(), 127)
        val romPropertyKey = StringDecoder.decode(byteArrayOf(), 18)
        val actualVersionKey = Base64Decryptor.decodeBase64(byteArrayOf(), 46)
        val collectTimeKey = Base64Decryptor.decodeBase64(byteArrayOf(), 48)
        val versionKey = StringDecoder.decode(byteArrayOf(), 203)
        props[separateKey] = Build.BRAND
        props[StringDecoder.decode(byteArrayOf(), 42)] = Build.MODEL
        props[versionKey] = Build.VERSION.SDK_INT.toString()
        var romValue = ""
        // Each later detector that matches overrides the earlier choice, so the fourth takes
        // precedence. For example, if only the first and third match, the third's string is passed
        // to the getter; if none match, "" is passed.
        val os = if (RomDetector.isFirstKnownRom()) StringDecoder.decode(byteArrayOf(), 39) else {
            ""
        }
        val ui = if (RomDetector.isSecondKnownRom()) {
            StringDecoder.decode(byteArrayOf(), 225)
        } else {
            os
        }
        val safe = if (RomDetector.isThirdKnownRom()) {
            StringDecoder.decode(byteArrayOf(), 55)
        } else {
            ui
        }
        val api = if (RomDetector.isFourthKnownRom()) {
            Base64Decryptor.decodeBase64(byteArrayOf(), 175)
        } else {
            safe
        }
        // Looks up a hidden static String getter on Build by reflection and keeps it on the holder.
        val holder = MethodHolder()
        if (holder.cachedMethod == null) {
            synchronized(holder) {
                if (holder.cachedMethod == null) {
                    // A missing method leaves cachedMethod unset, so the property entry below ends
                    // up as "".
                    val declaredMethod: Method? = try {
                        Build::class.java.getDeclaredMethod(
                            StringDecoder.decode(byteArrayOf(), 112),
                            String::class.java
                        )
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                        null
                    }
                    if (declaredMethod != null) {
                        // Needed so a non-public method can be invoked.
                        declaredMethod.isAccessible = true
                        holder.cachedMethod = declaredMethod
                    }
                }
            }
        }
        val method = holder.cachedMethod
        if (method != null) {
            var result: String? = null
            try {
                // The receiver is null because the method is static. Only the two caught
                // exceptions are handled, and any other failure propagates out of the provider.
                result = method.invoke(null, api) as String?
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            romValue = result ?: ""
        }
        // Both an empty result and one equal to the decoded comparison value are stored as "".
        if (TextUtils.isEmpty(romValue) || Base64Decryptor.decodeBase64(
                byteArrayOf(),
                128
            ) == romValue
        ) {
            romValue = ""
        }
        props[romPropertyKey] = romValue
        val diag = RomDetector.getRomInfo()
        props[actualVersionKey] = diag.version
        props[collectTimeKey] = AppInitializer.getProjectId()
        return props
    }

    /**
     * collectInfo casts this lazy's value to a string map.
     */
    val deviceInfoLazy = CoroutineBuilders.createLazy(BuildInfoProvider)
}
