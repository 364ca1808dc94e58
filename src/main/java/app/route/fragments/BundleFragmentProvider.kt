/*
 * Provides a single, non-cancelable item with an icon, whose fragment comes from
 * HomeFragment2.newInstance with an argument bundle built here.
 */
package app.route.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.ads.config.model.AppConfig2
import app.battery.charge.lock.HomeFragment2
import app.crypto.base64.Base64Decryptor
import app.sdk.callback.Runnable2
import app.ui.ItemConfig

class BundleFragmentProvider(
    route: FlowRouter.FlowRoute,
) : FlowScreen {

    override fun bind(config: ItemConfig) {
        config.apply {
            count = 1
            cancelable = false
            showIcon = true
        }
    }

    override fun createFragment(
        placement: AppConfig2.Placement,
        afterClose: Runnable2
    ): Fragment {
        return HomeFragment2.newInstance(getArguments())
    }

    /**
     * Builds a fresh Bundle on each call holding one boolean flag set to false, so no two
     * fragments share an arguments object.
     */
    private fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(
            Base64Decryptor.decodeBase64(byteArrayOf(), 232),
            false
        )
        return bundle
    }
}
