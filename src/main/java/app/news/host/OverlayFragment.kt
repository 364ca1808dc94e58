/*
 * Shows a progress bar while it waits on the shared request list, which it observes through a
 * TabStateObserver given this fragment. It reads a position and a label from its arguments. A
 * child fragment may be kept in pendingFragment and is removed from the child fragment manager
 * when the view is destroyed. The view model is scoped to the host activity.
 */
package app.news.host

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.player.LoadingBarBinding
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.auth.fragment.SessionConfig as RequestRepository
import app.storage2.FragmentNavigator
import app.ui.binding3.BindingFragment
import com.xandroidmw.zxctsoptic.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/redpacket/news/loader")
class OverlayFragment : BindingFragment<LoadingBarBinding, OverlayViewModel>() {
    @JvmField
    var position = 0
    @JvmField
    var label = ""
    @JvmField
    var pendingFragment: Fragment? = null

    override val layoutId = R.layout.ogs

    override fun setupViews() {
        (binding as LoadingBarBinding).progressBar.visibility = View.VISIBLE
    }

    override fun loadData() {
        // A missing bundle or key leaves position at 0, and a missing label gives an empty string.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 148), 0) ?: 0
        label = arguments?.getString(StringDecoder.decode(byteArrayOf(), 218), "") ?: ""
    }

    override fun bindListeners() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and restart when
        // a new view is created.
        RequestRepository.getInstance().pendingRequests.observe(viewLifecycleOwner, TabStateObserver(this@OverlayFragment))
    }

    fun removePendingFragment() {
        pendingFragment?.let { fragment ->
            FragmentNavigator.removeFragment(childFragmentManager, fragment)
        }
        // Clearing the field makes a repeated call do nothing.
        pendingFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Running this on each view teardown keeps the child fragment from outliving the view it
        // was shown in.
        removePendingFragment()
    }

    /**
     * requireActivity() scopes the model to the activity, so fragments in the same activity share
     * one OverlayViewModel.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity())[OverlayViewModel::class.java]

    companion object {
        init {
            // The decoded values are not used.
            Base64Decryptor.decrypt(byteArrayOf(), 136)
            StringDecoder.decode(byteArrayOf(), 48)
            Base64Decryptor.decrypt(byteArrayOf(), 25)
        }
    }
}
