package app.auth.fragment

import app.auth.fragment.model.AppSettings
import app.auth.fragment.model.MediaListener
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor
import common.collection.SimpleMap
import androidx.lifecycle.MutableLiveData
import common.ui.text.zoom.TextZoomPrefs

class SessionConfig {
    /**
     * Holds the current session result.
     */
    val pendingRequests: MutableLiveData<ApiResult<AppSettings>?> = MutableLiveData()

    /**
     * Gets the settings from current session.
     * Returns null if no active session.
     */
    val activeSession: AppSettings?
        @JvmName("activeSessionValue")
        get() = pendingRequests.value?.data

    fun getActiveSession(): AppSettings? = activeSession

    /** The news channel group whose channels the news source lists (see NewsDataSource.loadChannelNews). */
    @JvmField
    var sessionId: Int = 0

    var isEnabled = false

    val enabled: Boolean get() = isEnabled

    init {
        // Looks up the text zoom preferences; the value is not kept
        TextZoomPrefs.getInstance().fontScale
    }

    constructor()

    @JvmField
    var autoRefresh: Boolean = true

    @JvmField
    var timeoutMillis: Long = 180000L

    @JvmField
    var maxRetries = 1

    @JvmField
    var maxAttempts = 3
    var entriesByKey: MutableMap<String, MediaListener> = SimpleMap()

    fun putEntry(tag: String, entry: MediaListener): SessionConfig {
        entriesByKey[tag] = entry
        return this
    }

    fun getEntry(tag: String): MediaListener? {
        return entriesByKey[tag]
    }

    companion object {
        private val lazyInstance = lazy { SessionConfig() }

        /** The shared instance, as Kotlin callers name it. */
        @get:JvmName("sharedInstance")
        val instance: SessionConfig get() = lazyInstance.value

        init {
            // Decoded value is not kept
            Base64Decryptor.decodeBase64(byteArrayOf(), 64)
        }

        /**
         * Gets the shared instance.
         */
        fun getInstance(): SessionConfig = lazyInstance.value
    }
}
