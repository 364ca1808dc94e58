/*
 * Shows an ad screen for a placement and reports how it went through optional listeners. showAd
 * and showAdWithStatus both funnel into showAdWithResult, with the status variant wrapping its
 * listener so that only the AdStatus of each result is passed on. Unless forced, showAdWithResult
 * first asks AdManager whether the placement is ready; if it is not, it reports an ERROR result
 * and returns false. Otherwise it starts AdActivity with a ResultCallback, which forwards every
 * result and then turns off the kots feature on the context when it is a KotsHost and the status
 * ordinal is 4.
 */
package app.ad.dialog3

import android.content.Context
import ad.manager.core.AdManager
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import app.auth.result.Consumer as EventListener
import app.crypto.base64.Base64Decryptor
import app.kots.KotsHost
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdLauncher {

    /**
     * Force is passed as true, so the readiness check is skipped and the call returns true once
     * the activity has been started.
     */
    fun showAd(context: Context, adId: String, callback: EventListener<AdStatus>?): Boolean {
        return showAdWithStatus(context, AdActivity.AdRequest(adId), true, callback)
    }

    fun showAdWithResult(
        context: Context,
        request: AdActivity.AdRequest,
        force: Boolean,
        callback: EventListener<AdResult<AdConfig>>?
    ): Boolean {
        // without force, only an ad the manager reports ready is shown
        if (!force && !AdManager.getInstance().isAdReady(request.placementId)) {
            // The failure is delivered synchronously, before returning false, with an AdConfig
            // built only from the placement id.
            callback?.accept(
                AdResult(
                    AdConfig(request.placementId),
                    AdStatus.ERROR,
                    Base64Decryptor.decrypt(byteArrayOf(), 116)
                )
            )
            return false
        }
        AdActivity.startActivity(context, request, ResultCallback(context, callback))
        return true
    }

    fun showAdWithStatus(
        context: Context,
        request: AdActivity.AdRequest,
        force: Boolean,
        callback: EventListener<AdStatus>?
    ): Boolean {
        // The adapter is created even when callback is null, so the null check is made again for
        // each result.
        return showAdWithResult(context, request, force, object : EventListener<AdResult<AdConfig>> {
            override fun accept(result: AdResult<AdConfig>) {
                callback?.accept(result.status)
            }
        })
    }

    class ResultCallback(
        val context: Context,
        val callback: EventListener<AdResult<AdConfig>>?
    ) : EventListener<AdResult<AdConfig>> {

        override fun accept(result: AdResult<AdConfig>) {
            callback?.accept(result)
            // The status is matched by its ordinal position, so reordering the AdStatus constants
            // changes which result disables the feature; the caller's listener always runs before
            // the flag is cleared.
            if (result.status.ordinal == 4 && context is KotsHost) {
                context.setKotsEnabled(false)
            }
        }

    }
}
