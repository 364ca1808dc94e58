/*
 * Shows an ad for one slot in a transparent, wrap-content dialog and turns the result into app
 * navigation. When the view is created, the fragment checks AdManager for the slot. With no ad, it
 * shows the default and dismisses at once. Otherwise AdShower loads the ad into the bound
 * container, and the status callback may open a screen or dismiss. The close button opens the
 * primary screen and then dismisses.
 */
package app.ad.dialog

import app.base.dialog.BaseDialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.ad.feature.popup.databinding.AdDialogBinding
import lib.ad.binder.DefaultViewBinder as AdLoadOptions
import app.kv.AppLauncher
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import ad.manager.core.AdManager
import app.permission.ui.ViewClickUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

class AdDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            Base64Decryptor.decodeBase64(byteArrayOf(), 240)
        }
    }

    /**
     * Set only in createBinding. onViewCreated reads it, so it relies on the base class creating
     * the binding before that call.
     */
    lateinit var binding: AdDialogBinding
    /**
     * Read once, in onViewCreated, so a different slot must be assigned before the view is
     * created.
     */
    var adSlot: String = StringDecoder.decode(byteArrayOf(), 208)

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getLayoutHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        binding = AdDialogBinding.inflate(
            inflater, container, false
        )
        return binding
    }

    override fun onDestroyView() {
        // Records -1 as the result before the base class tears the view down.
        setResultCode(-1)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var canLoadAd = true

        // With no ad for the slot, the default is shown and the dialog closes without loading
        // anything.
        if (!AdManager.getInstance().hasAd(adSlot)) {
            AdManager.getInstance().showDefault(adSlot)
            canLoadAd = false
        }

        if (canLoadAd) {
            AdShower.loadAd(
                adSlot,
                binding.adContainer,
                this,
                AdLoadOptions()
            ) { status: AdStatus ->
                Log.d(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 30),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 103) + status
                )
                // Reacts to the status by its position in the enum.
                when (status.ordinal) {
                    // Statuses other than ordinals 3, 4 and 7 are only logged. Ordinal 3 reports a
                    // failure before opening the secondary screen.
                    3 -> {
                        EventDispatcher.AdSdkFacade.handleFailure(
                            Base64Decryptor.decodeBase64(byteArrayOf(), 221)
                        )
                        AppLauncher.openSecondary()
                    }
                    4 -> AppLauncher.openTertiary()
                    7 -> dismissAllowingStateLoss()
                }
            }
        } else {
            dismissAllowingStateLoss()
        }
        // The tap goes through the debounce helper. It opens the primary screen first and then
        // dismisses.
        ViewClickUtils.onDebouncedClick(binding.closeButton, {
            AppLauncher.openPrimary()
            dismissAllowingStateLoss()
        })
    }

    override fun onAdHidden() {
    }
}
