/*
 * Shows the splash screen and waits for an ad outcome. Once the activity is created, it dispatches
 * an event, starts a five-second timer that reports -3, and observes QueryBuilder.roots through
 * AdVisibilityObserver. All result codes, from the timer and from StateConsumer, go through one
 * lazily created BtnInterfaceObserver, and showStartupDialog removes the fragment.
 */
package app.startup2

import app.core.log.config.LogConfig
import ad.manager.core.QueryBuilder
import app.module.main.databinding.SplashBinding
import app.debug.EventDispatcher
import app.log.ErrorTracker
import app.ui.kit.core.page.fragment.BaseFragment
import com.dn.vi.app.base.helper.LifecycleOwnerHost as TaskTimer
import app.crypto.base64.Base64Decryptor
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import oO0O0O0.oo00OOOO.o000OOO

class SplashFragment :
    BaseFragment() {

    var subscription: TaskTimer.Task? = null

    /**
     * Created on first access through getObserver, so one observer per fragment receives every
     * result code.
     */
    private val observer = lazy {
        BtnInterfaceObserver(this)
    }

    companion object {

        /**
         * Removes the fragment rather than showing anything. parentFragmentManager throws when the
         * fragment is not attached; that case is caught, and then nothing happens.
         */
        fun showStartupDialog(fragment: SplashFragment) {

            val manager = try {
                fragment.parentFragmentManager
            } catch (e: Exception) {
                null
            }

            if (manager != null) {

                manager.beginTransaction().apply {
                    remove(fragment)
                    commitAllowingStateLoss()
                }
            }
        }

        fun getObserver(fragment: SplashFragment) = fragment.observer.value
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return SplashBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.dispatch(
            o000OOO.oOooo0O(
                ByteArray(0),
                251
            )
        )

        // After 5000 ms the timeout reports -3, the same code StateConsumer sends for status
        // ordinal 6.
        subscription = TaskTimer(
            lifecycleScope
        ).postDelayed(5000L, Runnable {

            if (LogConfig.isLoggable(1)) {

                ErrorTracker.debug(
                    Base64Decryptor.decodeBase64(
                        ByteArray(0),
                        55
                    ).toString()
                )
            }

            getObserver(this).onResult(-3)
        })

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed.
        QueryBuilder.getInstance().roots
            .observe(
                viewLifecycleOwner,
                AdVisibilityObserver<Any>(this)
            )
    }

    override fun onReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
