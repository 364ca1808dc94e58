package app.anim

import app.sdk.callback.Runnable2
import app.ads.config.model.AppConfig2.Placement
import app.ui.ItemConfig

import androidx.fragment.app.Fragment

interface SceneResult {

    fun createFragment(placement: Placement, listener: Runnable2): Fragment?

    fun bind(config: ItemConfig)
}
