/*
 * Turns a numeric event type into one of the config's string fields and, if that field is
 * non-empty, passes it to the shared AdManager's showDefault. Because config is lateinit, it must
 * be assigned before reportEvent or configLazy runs.
 */
package app.flow.ad.ui

import ad.manager.core.AdManager
import app.ad.banner.model.AdInfo
import app.common.util.createLazy
import core.base.BaseViewModel

class FlowViewModel : BaseViewModel() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var config: AdInfo

    companion object {
        init {
            // Decodes a string that is not used afterwards.
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (177 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    /**
     * Types 1 to 4 select channel, placement, slotId and appName. Any other type, such as 7,
     * yields an empty string and returns early.
     */
    fun reportEvent(eventType: Int) {
        val event = when (eventType) {
            1 -> config.channel
            2 -> config.placement
            3 -> config.slotId
            4 -> config.appName
            else -> ""
        }
        if (event.isNullOrEmpty()) {
            return
        }
        AdManager.instance.showDefault(event)
    }

    /**
     * Wraps config.buildParams() in createLazy, so config must already be set whenever that block
     * runs.
     */
    val configLazy = createLazy { config.buildParams() }


}
