package app.resource

import android.content.Context

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ResourceDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "rd_" + key + "_" + bytes.size

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = "rds_" + key + "_" + bytes.size

    /** Converts density-independent pixels to whole pixels for the context's screen. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
