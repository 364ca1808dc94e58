/*
 * Shows an ad in a full-width container and closes its hosting screen when the ad ends. On
 * activity creation it reads the ad key from the arguments, reads a report flag from ApiResult,
 * dispatches an event with the flowPath params and sizes adRoot to the screen width. After a
 * one-second delay it asks AdManager to load the ad into adContainer. Each load state is logged
 * and forwarded to adListener. CLOSED, CLICKED and the close button all call closeAdPage, which
 * finishes the host and may ask ActivityTracker to finish activities.
 */
package app.flow.ad.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import ad.manager.core.AdManager
import view.host.ViewGroupHost
import app.ad.model.AdResult
import app.ad.model.config.AdStatusListener
import app.ui.binding4.LottieViewHolder
import app.adsdk.view.click.onDebouncedClick
import app.strings3.ObfuscatedStrings
import app.common.lib.ui.fragment.base.BaseFragment
import app.common.lib.ui.fragment.base.FlowHost
import app.common.lib.ui.fragment.base.ScreenHelper
import app.common.lib.ui.fragment.config.ApiResult
import app.flow.ad.databinding.PlaqueAdBinding
import app.flow.ad.page.core.log.registry.LoggerRegistry
import app.base.ActivityTracker
import app.debug.EventDispatcher
import app.flow.base.service.ServiceRegistry
import app.crypto.base64.Base64Decryptor
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.keylink.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder

// Undoes the chained XOR each stored literal was written with.
private fun unmask(bytes: ByteArray, key: Int): String {
    // Walks from the last byte down, so each byte is XORed with its predecessor before that
    // predecessor is itself changed; going upward would XOR against bytes that were already
    // restored.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The first byte has no predecessor, so the key alone undoes it.
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}

// Decodes the array in place and reads it as UTF-8 text.
private fun reveal(bytes: ByteArray, key: Int): String {
    // Mutates the caller's array in place, and that same array is then read as text.
    ObfuscatedStrings.decode(bytes, key)
    return String(bytes, Charsets.UTF_8)
}

class PlaqueAdFragment : BaseFragment() {

    companion object {

        @JvmField
        val LOG_TAG: String = unmask(byteArrayOf(), 215)

        @JvmField
        val ARG_KEY: String = unmask(byteArrayOf(), 172)
    }

    /**
     * Null means ad states are only logged and no one else is told.
     */
    var adListener: AdStatusListener? = null

    var flowPath: FlowPath? = null

    /**
     * Read once in onActivityCreated and passed to ActivityTracker when the page closes; stays
     * false if the config value is missing or is not a Boolean.
     */
    private var reportEnabled = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return PlaqueAdBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without an ad key nothing can load, so the page closes and setup stops before any event,
        // layout or load work.
        val adKey = arguments?.getString(ARG_KEY) ?: run {
            closeAdPage()
            return
        }

        reportEnabled = ApiResult.getInstance().get(StringDecoder.decode(byteArrayOf(), 155)) as? Boolean ?: false

        EventDispatcher.dispatch(
            unmask(byteArrayOf(), 191),
            flowPath?.param ?: emptyMap()
        )

        val adRoot = (requireBinding() as PlaqueAdBinding).adRoot
        // Applies only when layout params already exist; reassigning them and requesting layout
        // makes the new width take effect.
        adRoot.layoutParams?.apply {
            width = ScreenHelper.screenWidth()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            adRoot.layoutParams = this
            adRoot.requestLayout()
        }

        // Bound to the view lifecycle, so the delayed load is cancelled if the view is destroyed
        // during the one-second wait.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1000L)

            AdManager.instance.loadAd(
                adKey,
                ViewGroupHost((requireBinding() as PlaqueAdBinding).adContainer),
                viewLifecycleOwner,
                LottieViewHolder()
            ) { state: AdResult ->
                LoggerRegistry.ServiceLocator
                    .getService()
                    .log("$LOG_TAG ${reveal(byteArrayOf(), 38)}$state")
                // Statuses other than these four are logged above but otherwise ignored.
                when (state.status) {
                    AdResult.Status.LOADED -> {
                        LoggerRegistry.ServiceLocator
                            .getService()
                            .log("$LOG_TAG ${reveal(byteArrayOf(), 34)} ")
                        adListener?.onLoaded()
                    }

                    AdResult.Status.FAILED -> {
                        LoggerRegistry.ServiceLocator
                            .getService()
                            .log("$LOG_TAG ${reveal(byteArrayOf(), 122)} ")
                        adListener?.onFailed()
                    }

                    AdResult.Status.CLOSED -> {
                        LoggerRegistry.ServiceLocator
                            .getService()
                            .log("$LOG_TAG ${reveal(byteArrayOf(), 40)} ")
                        adListener?.onClosed()
                        // The listener is notified before the page closes.
                        closeAdPage()
                    }

                    AdResult.Status.CLICKED -> {
                        LoggerRegistry.ServiceLocator
                            .getService()
                            .log("$LOG_TAG${StringDecoder.decode(byteArrayOf(), 170)}${reveal(byteArrayOf(), 91)} ")
                        adListener?.onClicked()
                        // A click ends the page the same way a close does.
                        closeAdPage()
                    }

                    else -> {
                        // no-op
                    }
                }
            }
        }

        // 设置关闭按钮点击事件
        (requireBinding() as PlaqueAdBinding).closeButton.onDebouncedClick {
            closeAdPage()
        }
    }

    /**
     * Does nothing when the page is reported hidden.
     */
    override fun onAdPageHidden() {

    }

    fun closeAdPage() {
        // FlowHost activities are finished through finishHost; any other activity falls back to a
        // plain finish.
        val activity = activity as? FlowHost
        activity?.let { activity.finishHost() }
        if(activity == null) {
            this.activity?.finish()
        }

        val kl = ServiceRegistry.lookup(Base64Decryptor.decodeBase64(byteArrayOf(), 202)) as KL?
        if(kl?.isEnabled() ?: true) {
            ActivityTracker.instance.finishActivities(reportEnabled)
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

}
