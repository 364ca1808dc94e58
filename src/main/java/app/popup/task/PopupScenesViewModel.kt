package app.popup.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scenes.popup.manager.Popup
import app.settings.PopupSettings
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The state that a popup scene's pages share in their activity: the popup being shown ([popupRouter]),
 * its config and event parameters, the steps of its run ([eventQueue], the step in progress in [adCount]),
 * the ad's result and whether the scene is still active. No file of the tree holds it; its members are
 * those that its pages (the pre screen and its init, ResultFragment, FingerprintFragment, DetailFragment)
 * and the ad consumers of this package use.
 */
class PopupScenesViewModel : ViewModel() {

    /** The popup this scene shows. */
    lateinit var popupRouter: Popup

    /** The scene's ad unit, ids and event name. */
    var popupConfig = PopupConfig()

    /** The parameters sent with the scene's events. */
    var params: Map<String, String> = emptyMap()

    /** The scene's steps, as the run page lists them. */
    val eventQueue = MutableLiveData<List<Any>>()

    /** The index of the step in progress. */
    val adCount = MutableLiveData<Int?>()

    /** The result of the scene's ad. */
    val adResult = MutableLiveData<Any>()

    /** Whether the scene is still active (an ad error ends it). */
    val active = AtomicBoolean(true)

    private val settings = PopupSettings()

    /** The popup settings: the pre screen waits [PopupSettings.delaySeconds] before it reports. */
    fun settings(): PopupSettings = settings

    class PopupConfig(
        val id: String = "",
        val adUnitId: String = "",
        val eventName: String = "",
        val extraKey: String = "",
        val extraValue: String = "",
    )

    companion object {
        @JvmField
        val logPrefix: String = PopupScenesViewModel::class.java.simpleName
    }
}
