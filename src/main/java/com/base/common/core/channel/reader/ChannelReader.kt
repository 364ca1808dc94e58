package com.base.common.core.channel.reader

import android.content.Context
import java.io.File
import java.util.zip.ZipFile

/**
 * Reads the channel that the release build writes into the APK, as the APK's zip comment.
 * An APK without one (or no APK) gives "".
 */
class ChannelReader private constructor() {

    var context: Context? = null

    /** The channel written in the APK; [key] names the build it was written for. */
    fun decode(key: String): String {
        val apk = context?.applicationInfo?.sourceDir ?: return ""
        return try {
            if (!File(apk).isFile) "" else ZipFile(apk).use { it.comment.orEmpty() }
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private val holder by lazy { ChannelReader() }

        @JvmStatic
        fun getInstance(): ChannelReader = holder
    }
}
