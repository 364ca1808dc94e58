/*
 * Shows one ad in a popup and ends its host screen on certain results or when closed. newInstance
 * puts the placement in the arguments and keeps the status consumer in a field. onViewCreated
 * loads the ad into the layout container, and each result goes to the consumer and may lead to
 * dismissHost, which the close button also calls.
 */
package app.ad.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.auth.result.Consumer
import app.ad.model.AdResult
import app.ui.kit.core.page.fragment.BaseFragment
import app.base.Host
import app.base.HostActivity
import app.strings.lookup.codes.decoder.StringDecoder
import app.databinding.AdPopupBinding
import app.lock.help.forceshow.LoggerRegistry as ServiceLocator
import app.ui.binding4.ListViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.manager.core.AdManager
import view.host.ViewGroupHost as ViewHostFactory

/**
 * 类 AdDialogFragment
 * 用途：广告弹窗 Fragment。
 */
internal class AdDialogFragment : BaseFragment() {

    companion object Factory {
        init {
            val bytes = byteArrayOf()
            decodeString(bytes, bytes.size - 1, 123)
        }

        private const val ARG_PLACEMENT = "placement"

        fun newInstance(placement: String, statusListener: Consumer<AdStatus>): AdDialogFragment {
            val args = Bundle()
            val fragment = AdDialogFragment()
            args.putString(ARG_PLACEMENT, placement)
            fragment.arguments = args
            fragment.statusListener = statusListener
            return fragment
        }
    }

    /**
     * Returns an empty string when the arguments or the placement key are missing, so the ad
     * request never gets null.
     */
    private val placement: String get() = arguments?.getString(ARG_PLACEMENT) ?: ""
    internal var statusListener: Consumer<AdStatus> = Consumer { }

    override fun onStartHook() {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        val binding = AdPopupBinding.inflate(inflater, parent, false)
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on createBinding inflating AdPopupBinding. Each result is reported first
        // and then passed to the listener before any dismissal, so the listener still sees the
        // status that closes the host.
        AdManager.instance.loadAdWithSize(
            placement, ViewHostFactory.create((binding() as AdPopupBinding).container),
            viewLifecycleOwner,
            ListViewHolder()
        ) { result ->
            ServiceLocator.getService().report(StringDecoder.decode(byteArrayOf(), 225) + result)
            statusListener.accept(result.status)
            // AdStatus 序号为 4、6、7 时关闭宿主
            when (result.status.ordinal) {
                4, 6, 7 -> dismissHost()
            }
        }
    }

    internal fun dismissHost() {
        // A HostActivity is dismissed through its Host interface and any other activity is
        // finished. A fragment with no activity does nothing.
        val host: Host? = activity as? HostActivity
        if (host != null) {
            host.dismiss()
        } else {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
