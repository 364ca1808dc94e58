/*
 * Handles an ApiResult for the splash screen: success loads a banner into the binding's
 * adContainer, tied to the view lifecycle and reporting to a StateConsumer; failure reports -3 to
 * the fragment's observer and shows the startup dialog.
 */
package app.startup2

import ad.manager.core.AdManager
import androidx.lifecycle.Observer
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor
import app.module.main.databinding.SplashBinding as ConfigResponse

class AdVisibilityObserver<T>(
    private val fragment: SplashFragment
) : Observer<ApiResult<*>> {

    override fun onChanged(value: ApiResult<*>) {

        // This runs before either branch; a null subscription is skipped.
        fragment.subscription?.let {
            it.cancel()
        }

        if (value.isSuccess()) {

            AdManager.getInstance().loadBanner(
                Base64Decryptor.decodeBase64(byteArrayOf(), 24),
                (fragment.getBinding() as ConfigResponse).adContainer,
                fragment.viewLifecycleOwner,
                StateConsumer(fragment)
            )

        } else {

            SplashFragment.getObserver(fragment).notifyResult(-3)
            SplashFragment.showStartupDialog(fragment)
        }
    }
}
