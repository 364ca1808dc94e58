/*
 * Keeps one shared registry of popups keyed by the index of each popup's Record. The init block
 * registers fifteen popups in order; addPopup reads delegate, so each Record is created at
 * registration, and a later popup with an equal index replaces the earlier one under that key.
 * checkScenes asks every registered popup whether it should show, one after another, in insertion
 * order, and discards the answers.
 */
package app.scenes.popup.manager

import app.scenes.popup.manager.apkcleanup.AppInstallPopupScenes
import app.popup.apkcleanup.AppRemoveTaskScenes
import app.popup.apkcleanup.ApkUselessPopupScenes
import app.popup.apkcleanup.BatteryLevelPopupScenes
import app.popup.apkcleanup.CatonPopupScenes
import app.popup.apkcleanup.HighlightTextScene
import app.popup.apkcleanup.PhoneSpeedPopupScene
import app.popup.apkcleanup.PowerReminderPopupScenes
import app.popup.apkcleanup.QQCleanPopupTask
import app.popup.apkcleanup.RamPopupScenes
import app.popup.apkcleanup.RechargeOutPopup
import app.popup.apkcleanup.RechargePopupScenes
import app.popup.apkcleanup.UselessApkPopup
import app.popup.apkcleanup.WechatCleanScene
import app.popup.apkcleanup.WifiConnectPopup
import popup.source.PopupSource

class PopupScenesManager {

    var popupSource: PopupSource? = null

    companion object {
        val instance by lazy { PopupScenesManager() }
    }

    /**
     * Being lazy, the map is created on the first addPopup call made from init.
     */
    val popups: MutableMap<Int, Popup> by lazy { mutableMapOf<Int, Popup>() }

    init {
        addPopup(UselessApkPopup())
        addPopup(BatteryLevelPopupScenes())
        addPopup(CatonPopupScenes())
        addPopup(PhoneSpeedPopupScene())
        addPopup(PowerReminderPopupScenes())
        addPopup(RamPopupScenes())
        addPopup(RechargePopupScenes())
        addPopup(RechargeOutPopup())
        addPopup(WechatCleanScene())
        addPopup(QQCleanPopupTask())
        addPopup(WifiConnectPopup())
        addPopup(ApkUselessPopupScenes())
        addPopup(AppInstallPopupScenes())
        addPopup(AppRemoveTaskScenes())
        addPopup(HighlightTextScene())
    }

    /**
     * Returns null when no popup was registered under that index.
     */
    fun getPopup(index: Int) = popups[index]

    public fun addPopup(delegate: Popup) {
        val index = delegate.delegate.index
        popups.put(index, delegate)
    }

    suspend fun checkScenes() {
        popups.values.forEach {
            it.shouldShow()
        }
    }
}
