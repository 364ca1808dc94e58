/*
 * Shows a screen with a top banner ad, a bottom banner ad and a close button. Both ads are
 * requested from AdManager in onViewCreated, using the ad codes and status callbacks set on the
 * fragment and the view's lifecycle owner. Each load result is passed on to its slot's callback.
 * The close button finishes the hosting activity.
 */
package app.ad.banner.module.ui.screen.onboarding.status

import app.ad.banner.databinding.AdBannerBinding
import app.base.ui.core.view.fragment.BaseFragment
import app.auth.result.Consumer
import ad.manager.core.AdManager
import view.host.ViewGroupHost as BannerViewHost
import app.permission.ui.ViewClickUtils
import app.ui.binding4.ListViewHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class OnboardingFragment : BaseFragment<AdBannerBinding>() {

    companion object {
        /**
         * Does nothing when the fragment is detached, because activity is then null.
         */
        fun finishActivity(fragment: OnboardingFragment) {
            val act = fragment.activity
            act?.finish()
        }
    }

    // Status handlers for the two banner slots; both ignore the status by default.
    var topStatusCallback: Consumer<AdStatus> = Consumer { }
    var bottomStatusCallback: Consumer<AdStatus> = Consumer { }

    /**
     * Read only in onViewCreated, so both codes must be set before the view is created; later
     * changes do not affect ads already requested.
     */
    var topAdCode: String = ""
    var bottomAdCode: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AdBannerBinding {
        return AdBannerBinding.inflate(inflater, parent, false)
    }

    override fun onViewReady() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result lambda reads topStatusCallback when it runs, so a callback replaced after
        // loading still receives later statuses.
        AdManager.getInstance().loadAdWithSize(
            topAdCode,
            BannerViewHost.create(binding.adContainerTop),
            viewLifecycleOwner,
            ListViewHolder()
        ) { topStatusCallback.accept(it.status) }

        // Unlike the top request, this one passes no ListViewHolder.
        AdManager.getInstance().loadAdWithSize(
            bottomAdCode,
            BannerViewHost.create(binding.adContainerBottom),
            viewLifecycleOwner
        ) { bottomStatusCallback.accept(it.status) }

        // Debounced so that several quick taps do not repeat the finish call.
        ViewClickUtils.onDebouncedClick(binding.ivClose) {
            finishActivity(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
