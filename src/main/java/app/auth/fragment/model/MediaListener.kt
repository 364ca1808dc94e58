/*
 * Callbacks a media component receives: service bind, unbind and connect with an AdConfig, play
 * and stop for a MediaItem, and plain lifecycle hooks.
 */
package app.auth.fragment.model

import android.content.Context
import app.ad.model.config.AdConfig

interface MediaListener {

    fun onServiceBind(ctx: Context, config: AdConfig)

    fun setPlaying(playing: Boolean)

    fun onServiceUnbind(ctx: Context, config: AdConfig)

    fun onConnect(ctx: Context, config: AdConfig)

    fun onPlay(ctx: Context, item: MediaItem)

    fun onStop(ctx: Context, item: MediaItem)

    fun onCreate()

    fun onDestroy()

    fun onResume()

    fun onPause()
}
