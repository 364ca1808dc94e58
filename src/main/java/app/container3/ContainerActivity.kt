/*
 * Shows a full-screen activity, reached through its route path, whose layout hosts an ad.
 * initContentView creates the binding, and getContainerId and initView read it later, so both need
 * initContentView to have run first or the lateinit read throws. initView picks an ad scene from a
 * string extra in the launching intent, then asks AdManager to load the ad into the bound
 * container view.
 */
package app.container3

import android.os.Bundle
import ad.manager.core.AdManager
import view.host.create as toViewHost
import app.cache.expiry.StatusBarHelper
import app.container2.BaseContainerActivity
import app.container3.databinding.ContainerBinding
import app.crypto.base64.Base64Decryptor
import app.ui.filter.holder.FilterViewHolder
import app.ui.filter.holder.NoOpConsumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.xandroidmw.zxctsoptic.R
import androidx.databinding.DataBindingUtil as Bindings
import app.strings.lookup.codes.decoder.StringDecoder

@Route(path = "/rpg/activity/container")
class ContainerActivity : BaseContainerActivity() {

    lateinit var binding: ContainerBinding

    /**
     * Gives the base class the id of the frame view inside the bound layout.
     */
    override fun getContainerId(): Int {
        return binding.containerFrame.id
    }

    override fun initView() {
        super.initView()

        // 设置全屏
        StatusBarHelper.setFullScreen(this,true)

        // 从 Intent 中获取来源
        val sourceFrom = intent.getStringExtra(Base64Decryptor.decrypt(byteArrayOf(), 215))

        // 根据来源映射到 Scene（场景）
        val scene = when (sourceFrom) {
            // Three known sources each map to their own scene. Any other value, including a
            // missing extra (null), falls to the default scene.
            Base64Decryptor.decrypt(byteArrayOf(), 157) -> Base64Decryptor.decrypt(byteArrayOf(), 191)
            Base64Decryptor.decrypt(byteArrayOf(), 181) -> Base64Decryptor.decrypt(byteArrayOf(), 229)
            StringDecoder.decode(byteArrayOf(), 71) -> StringDecoder.decode(byteArrayOf(), 246)
            else -> Base64Decryptor.decrypt(byteArrayOf(), 166)
        }

        // 在容器中加载广告
        AdManager.getInstance().loadAd(scene, toViewHost(binding.container), this, FilterViewHolder(),0,0,NoOpConsumer)
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        super.initContentView(savedInstanceState)

        // Inflates the layout, sets it as the content view and returns its generated binding in
        // one call.
        binding = Bindings.setContentView(this, R.layout.bhf)
    }
}
