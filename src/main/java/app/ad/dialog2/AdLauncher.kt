/*
 * Gates showing a dialog fragment behind AdDebugFlags.isEnabled. When the flag is set, launch
 * wraps the fragment, presenter, tag name and callback in an AdLauncherTask and hands it to an
 * AdPresenter built for the host. Otherwise it reports an error through ErrorTracker and toasts
 * the R.string.ayl text.
 */
package app.ad.dialog2

import android.app.Application
import app.work.network.NetworkUpdateScheduler as AdDebugFlags
import app.base.util.presenter.AdPresenter
import app.ui.base.AppComponentHolder
import app.base.dialog.BaseDialogFragment
import app.log.ErrorTracker
import app.common.util.message.Notifier
import com.xandroidmw.zxctsoptic.R
import androidx.lifecycle.LifecycleOwner as LifecycleOwnerHost
import androidx.fragment.app.FragmentManager as NewsPresenter
import app.strings.lookup.codes.decoder.StringDecoder

class AdLauncher constructor(
    host: LifecycleOwnerHost,
) {
    /**
     * Resolved from the app component during construction, so that component must be ready before
     * any AdLauncher is created.
     */
    private val app: Application = AppComponentHolder.baseAppComponent.application()
    private lateinit var host: LifecycleOwnerHost
    private lateinit var adManager: AdPresenter

    init {
        this.host = host
    }

    /**
     * Initializers run in declaration order, and this one reads the constructor parameter host
     * directly.
     */
    init {
        this.adManager = AdPresenter(host)
    }

    fun launch(fragment: BaseDialogFragment, presenter: NewsPresenter, name: String, callback: (Int) -> Unit) {
        if (AdDebugFlags.isEnabled) {
            // The fragment is not shown here; the AdPresenter receives the task to run.
            this.adManager.showAd(AdLauncherTask(fragment, presenter, name, callback))
        } else {
            val e = ErrorTracker.tag(StringDecoder.decode(byteArrayOf(), 151))
            e.report(StringDecoder.decode(byteArrayOf(), 131))

            app.getString(R.string.ayl).let {
                // The same resolved string is passed twice.
                Notifier.toast(byteArrayOf(), 244, it, it)
            }
        }
    }

    companion object

}
