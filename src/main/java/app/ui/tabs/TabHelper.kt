/*
 * Finds tabs and tab settings and announces tab switches. getTab turns a tab type into a TabLayout
 * tab by its position in the item list. broadcastTabChange logs the switch and sends the index and
 * type in a local broadcast. findTabByType searches the four tab slots of the current config.
 */
package app.ui.tabs

import android.content.Context
import android.content.Intent
import app.ads.config.model.AdTabConfig
import app.config.ConfigStore
import app.log.ErrorTracker as Logger
import app.crypto.builder.BuilderStringDecoder
import support.text.TextDecoder
import app.ui.tabs.style.TabItem
import com.google.android.material.tabs.TabLayout
import oO0O0O0.oo00OOOO.o000OOO

object TabHelper {
    init {
        o000OOO.oOooo0O(byteArrayOf(), 28)
    }

    fun getTab(tabs:TabLayout, layoutList:List<TabItem>,tabType:Int): TabLayout.Tab? {
        // The position of the first item with a matching type is used as the TabLayout index, so
        // layoutList must follow the layout's tab order; types [3,5,7] with tabType 5 give index
        // 1.
        val index=layoutList.indexOfFirst {
            it.getType()==tabType
        }
        // No match gives -1, so the miss is logged with the type and null is returned before
        // getTabAt is reached.
        if(index<0){
            Logger.log(o000OOO.oOooo0O(byteArrayOf(), 35), TextDecoder.decode(byteArrayOf(), 185) + tabType)
            return null
        }
        return tabs.getTabAt(index)
    }

    fun broadcastTabChange(ctx: Context, tabIndex: Int, tabType:Int) {
        val tag = TextDecoder.decode(byteArrayOf(), 165)
        val message = StringBuilder()
        BuilderStringDecoder.append(byteArrayOf(), 151, message, tabIndex)
        Logger.log(tag, message.append(o000OOO.oOooo0O(byteArrayOf(), 102)).append(tabType).toString())
        val intent = Intent(TextDecoder.decode(byteArrayOf(), 75))
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 76), tabIndex)
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 75), tabType)
        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ctx)
            .sendBroadcast(intent)
    }

    fun findTabByType(type:String): AdTabConfig.Tab? {
        return  listOf(
            ConfigStore.currentConfig?.eventDispatcher?.tab1,
            ConfigStore.currentConfig?.eventDispatcher?.tab2,
            ConfigStore.currentConfig?.eventDispatcher?.tab3,
            ConfigStore.currentConfig?.eventDispatcher?.tab4
        ).firstOrNull {
            // With no config or dispatcher every slot is null and its type is null, so no non-null
            // type matches; otherwise the first match from tab1 to tab4 wins.
            it?.type==type
        }
    }
}
