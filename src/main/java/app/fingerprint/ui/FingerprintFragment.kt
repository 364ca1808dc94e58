/*
 * Shows an app-install popup from the router held in the activity-scoped PopupScenesViewModel,
 * filling title, description, button text, icon and name. Once the negative button is laid out, a
 * FingerHelper animation is added beside it, then removed in onDestroyView. The result goes back
 * through pendingCallback: false for any other scene type, true on a negative-button tap. The
 * callback is nulled after each report, so it fires once.
 */
package app.fingerprint.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.auth.result.Callback
import app.databinding.FingerprintBinding
import app.popup.apkcleanup.AppInstallPopupScenes
import app.popup.task.PopupScenesViewModel
import app.crypto.base64.Base64Decryptor
import com.tz.scenes.utils.FingerHelper

class FingerprintFragment : BaseFragment<FingerprintBinding>() {

    /**
     * Scoped to the activity, so this fragment reads the same router state as its host.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }
    var pendingCallback: Callback<Fragment, Boolean>? = null
    private val fingerHelper by lazy {
        FingerHelper(
            Base64Decryptor.decrypt(byteArrayOf(), 212),
            Base64Decryptor.decrypt(byteArrayOf(), 100),
            true,
            this
        )
    }
    /**
     * Kept so onDestroyView can remove the exact view that addLottieAnimation returned.
     */
    private var fingerprintView: View? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FingerprintBinding {
        return FingerprintBinding.inflate(inflater, parent, false)
    }

    override fun updateContent() {
        when (val popup = viewModel.getPopupRouter()) {
            is AppInstallPopupScenes -> {
                binding.title.text = viewModel.getPopupRouter().getDelegate().title
                binding.desc.text = viewModel.getPopupRouter().getDelegate().desc
                binding.negativeBtn.text = viewModel.getPopupRouter().getDelegate().negativeText
                popup.packageName.get()?.let {
                    binding.icon.setImageDrawable(it.icon)
                    binding.nameText.text = it.name
                }
                // The finger guide is anchored on the button, so it needs the button's final layout.
                binding.negativeBtn.doOnLayout {
                    // The layout callback can run after the fragment is hidden, and then no
                    // animation is added.
                    if (isVisible) {
                        fingerprintView = fingerHelper.addLottieAnimation(
                            binding.buttonRoot,
                            binding.negativeBtn,
                            size = 130f
                        )
                    }
                }
            }

            else -> {
                // Other scene types can't be shown here, so the caller gets false at once, and a
                // later tap finds a null callback and does nothing.
                pendingCallback?.onResult(this, false)
                pendingCallback = null
            }
        }
        binding.negativeBtn.setOnClickListener {
            pendingCallback?.onResult(this, true)
            pendingCallback = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gets null if the layout callback never added the animation.
        fingerHelper.removeFromParent(fingerprintView)
    }

    override fun initData() = Unit

    companion object
}
