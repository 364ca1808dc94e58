/*
 * Builds an AnimFragment for one flow route from the current config's link settings. bind sets the
 * cell to a single centered, unpadded, non-scrolling, resizable page. createFragment reads the
 * animation URL, deeplink and open delay, fills an AdInfo from the route and its flow path, and
 * hands it to the fragment as a parcelable argument. Without an animation URL it logs and returns
 * null.
 */
package app.anim2

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.banner.model.AdInfo
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.config.ConfigStore
import app.config.model.ListConfig
import app.crypto.base64.Base64Decryptor
import app.lock.help.forceshow.LoggerRegistry
import app.sdk.callback.Runnable2
import app.ui.ItemConfig

/**
 * 流量フラグメントファクトリー
 *
 * 各流量routeごとに広告情報を持つFragmentを出力する
 */
class FlowFragmentFactory(val route : FlowRouter.FlowRoute) : FlowScreen {

    override fun bind(cell: ItemConfig) {
        cell.pageGravity = Gravity.CENTER
        cell.setPagePadding(0, 0, 0, 0)
        cell.pageCount = 1
        cell.cellUseScroll = false
        cell.cellResize = true
    }

    override fun createFragment(
        placement : ListConfig.Placement,
        callback : Runnable2
    ) : Fragment? {
        val flow = route.toFlowPath()
        val config = ConfigStore.currentConfig()
        val listConfig = config?.listConfig
        val linkConfig = listConfig?.linkConfig
        // A missing or non-numeric openDelay falls back to 5, so "abc" yields 5.
        val delayTime = linkConfig?.openDelay?.toIntOrNull() ?: 5

        // url情報
        val lotteUrl = linkConfig?.lotteUrl ?: ""
        val deeplinkUrl = linkConfig?.deeplinkUrl ?: ""

        // 失敗時ログ出力
        if (lotteUrl.isEmpty()) {
            LoggerRegistry.getInstance().log(Base64Decryptor.decrypt(byteArrayOf(), 3))
            return null
        }

        val ad = AdInfo(
            100,
            placement.isEnabled,
            route.name
        )
        // Steps 1 to 4 of the flow path supply the channel, placement, unit and app name.
        ad.adChannel = flow.getStepAdName(1)
        ad.adPlacement = flow.getStepAdName(2)
        ad.adUnit = flow.getStepAdName(3)
        ad.adAppName = flow.getStepAdName(4)

        ad.title = flow.from
        ad.subTitle = flow.flowKey
        ad.extParam = flow.param

        ad.isEnabled = route.enabled
        ad.imageUrl = lotteUrl
        ad.targetUrl = deeplinkUrl
        ad.count = delayTime

        val bundle = Bundle()
        bundle.putParcelable(Base64Decryptor.decrypt(byteArrayOf(), 179), ad)
        val fragment = AnimFragment()
        fragment.arguments = bundle
        return fragment
    }
}
