/*
 * Handles ad results for the splash screen by the ordinal of AdResult.status. Ordinal 3 turns the
 * background white and shows the icon. Ordinal 7 reports -2 and removes the fragment, and 6
 * reports -3 and removes it. Ordinal 4 reports -1 and keeps the fragment, and every other ordinal
 * is ignored.
 */
package app.startup2

import app.core.log.config.LogConfig
import app.ad.model.AdResult
import app.auth.result.Consumer
import app.module.main.databinding.SplashBinding
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import oO0O0O0.oo00OOOO.o000OOO

class StateConsumer<T>(private val fragment: SplashFragment) : Consumer<T> {

    override fun accept(state: T) {

        // Unchecked cast: a state that is not an AdResult throws ClassCastException here.
        val adData = state as AdResult<*>

        if (LogConfig.isLoggable(1)) {

            ErrorTracker.debug(
                (o000OOO.oOooo0O(
                    ByteArray(0),
                    162
                ) + adData.status).toString()
            )
        }

        // Matching on the ordinal ties these branches to the declaration order of the status enum,
        // so reordering its constants changes which branch runs.
        when (adData.status.ordinal) {

            3 -> {

                val binding = fragment.getBinding() as SplashBinding
                binding.backgroundView.setBackgroundDrawable(ColorDrawable(Color.WHITE))

                val iv = binding.iconView
                LogConfig.showView(iv)
            }

            7 -> {

                if (LogConfig.isLoggable(3)) {

                    ErrorTracker.warn(
                        Base64Decryptor.decodeBase64(
                            ByteArray(0),
                            2
                        ).toString()
                    )
                }

                SplashFragment.getObserver(fragment)
                    .onResult(-2)

                SplashFragment.showStartupDialog(fragment)
            }

            6 -> {

                SplashFragment.getObserver(fragment)
                    .onResult(-3)

                SplashFragment.showStartupDialog(fragment)
            }

            4 -> {

                SplashFragment.getObserver(fragment)
                    .onResult(-1)
            }

            else -> Unit
        }
    }
}
