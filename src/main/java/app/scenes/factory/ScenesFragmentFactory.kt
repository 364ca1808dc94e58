/*
 * Launches scene pages for the TA scene type. Items come from the feed list of the current
 * ConfigStore config, FlowRouter turns each item into a FlowScreen, and that screen then builds
 * the Fragment.
 */
package app.scenes.factory

import androidx.fragment.app.Fragment
import app.ads.config.model.AppConfig2
import app.ads.launcher.ScenePageLauncher
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.config.ConfigStore
import app.crypto.base64.Base64Decryptor
import app.scenes.callback.NoOpCallback
import com.tz.scenes.impl.common.ScenesEnum

class ScenesFragmentFactory : ScenePageLauncher() {
    override fun getType(): String = ScenesEnum.TA.getType()
    override fun getItems(): List<AppConfig2.Placement> =
        ConfigStore.getConfig()?.listConfig?.feedList ?: emptyList()

    override fun createComponent(item: AppConfig2.Placement): FlowScreen {
        // The route is a singleton only when the configured platform equals the decoded value; a
        // missing config gives false.
        val singleton = ConfigStore.getConfig()?.listConfig?.platform == Base64Decryptor.decodeBase64(
            byteArrayOf(), 200)
        val component = FlowRouter.create(FlowRouter.FlowRoute(item,
            type,
            isSingleton = singleton
        ))
        return component
    }

    override fun createFragment(
        component: FlowScreen,
        item: AppConfig2.Placement
    ): Fragment {
        // The fragment receives a callback whose run does nothing.
        val fragment = component.createFragment(item, NoOpCallback())
        return fragment
    }
}
