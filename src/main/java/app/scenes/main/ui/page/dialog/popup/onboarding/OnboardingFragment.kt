/*
 * Shows an onboarding popup inflated through data binding, using the PopupScenesViewModel scoped
 * to the activity. When its views are set up, it logs the popup's event name and starts initData
 * in a coroutine. It also plays a Lottie animation from assets and fills the footer and note text
 * from the router's delegate. newInstance is where the dismiss callback is stored.
 */
package app.scenes.main.ui.page.dialog.popup.onboarding

import app.common.ui.base.fragment.binding.BaseFragment
import app.scenes.main.analytics.EventTracker
import app.scenes.main.databinding.ScreenBinding
import app.popup.task.PopupScenesViewModel
import app.crypto.base64.Base64Decryptor
import app.auth.result.Callback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.xandroidmw.zxctsoptic.R
import app.onboarding.ui.initData
import kotlinx.coroutines.launch

class OnboardingFragment : BaseFragment<ScreenBinding>() {

    var onDismissCallback: Callback<Fragment, Boolean>? = null

    /**
     * The ViewModel is keyed to the activity, so any fragment of that activity asking for this
     * class gets the same instance. The lazy lookup waits until first use, because requireActivity
     * throws before the fragment is attached.
     */
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.j8l,
            container,
            false,
            null
        )
    }

    override fun setupViews() {
        viewModel.popupConfig.eventName.also {
            EventTracker.trackEvent(it, mapOf(
                Base64Decryptor.decrypt(byteArrayOf(), 197) to Base64Decryptor.decrypt(byteArrayOf(), 177)
            ))
        }
        // initData runs as a coroutine and can finish after the texts below are set.
        lifecycleScope.launch { initData() }

        root.animationView.apply {
            imageAssetsFolder = Base64Decryptor.decrypt(byteArrayOf(), 51)
            setAnimation(Base64Decryptor.decrypt(byteArrayOf(), 159))

            this.playAnimation()
        }



        viewModel.popupRouter.delegate.also {
            root.footerText.text = it.footer
            root.noteText.text = it.note
        }
    }

    override fun onFirstShow() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Fragments need a no-argument constructor, so the callback is assigned after
         * construction.
         */
        fun newInstance(callback: Callback<Fragment, Boolean>): OnboardingFragment =
            OnboardingFragment().apply { onDismissCallback = callback }
    }
}
