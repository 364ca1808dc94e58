package com.tz.gg.zz.popup.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.arch.ad.core.AdLoader
import app.base.arch.ad.core.AdSdk
import app.base.arch.ad.core.view.AdContainer
import app.base.arch.state.UiState
import app.base.arch.task.IoTask
import app.base.common.ad.launch.AdLauncher
import app.base.common.util.FragmentUtils
import app.base.common.util.LogUtils
import app.kit.flow.step.addStep
import app.kit.flow.step.runner
import app.lib.common.codec.bytes.ByteCodec
import app.lib.common.frame.base.chain.StepChain
import app.lib.common.frame.base.fragment.BaseBindingFragment
import app.lib.common.frame.log.core.output.LogKit
import app.popup.core.ad.ids.AdIds
import app.popup.core.scenes.data.model.entity.PopupStartParam
import app.popup.core.scenes.log.SceneLoggers
import app.popup.core.scenes.main.databinding.FragmentPopupScenesBinding
import app.popup.core.scenes.ui.config.ConfigRefreshTask
import app.popup.core.scenes.ui.config.SceneConfig
import app.popup.core.scenes.ui.config.SceneConfigManager
import app.popup.core.scenes.ui.popup.AdPreloadCallback
import app.popup.core.scenes.ui.popup.AdShowCallback
import app.popup.core.scenes.ui.popup.AdStatusConsumer
import app.popup.core.scenes.ui.popup.CloseClickListener
import app.popup.core.scenes.ui.popup.ClosePageCallback
import app.popup.core.scenes.ui.popup.ExitClickListener
import app.popup.core.scenes.ui.popup.ExtraAdShowCallback
import app.popup.core.scenes.ui.popup.ExtraAdStatusConsumer
import app.popup.core.scenes.ui.popup.ExtraPageCallback
import app.popup.core.scenes.ui.popup.FeedLoadListener
import app.popup.core.scenes.ui.popup.FeedStatusListener
import app.popup.core.scenes.ui.popup.PageResultCallback
import app.popup.core.scenes.ui.popup.PopupAdLaunchTask
import app.popup.core.scenes.ui.popup.PopupAdLauncher
import app.popup.core.scenes.ui.popup.PopupPage
import app.popup.core.scenes.ui.popup.PopupScenesViewModel
import app.popup.core.scenes.ui.popup.extra.ExtraPageFragment
import app.popup.core.scenes.ui.popup.page.ClosePageFragment
import app.popup.core.stat.StatHelper
import app.codec.StringCodec
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oOOo0O0.ooOoO0OO.oo00OOO_2

/** 弹窗片段，展示弹出的广告视图。 */
class PopupScenesFragment : BaseBindingFragment(), PopupPage {
    companion object {
        @JvmField
        val logTag: String

        @JvmField
        val argsKey: String

        init {
            val tagBytes = byteArrayOf()
            for (index in tagBytes.size - 1 downTo 1) {
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
            }
            tagBytes[0] = (217 xor tagBytes[0].toInt()).toByte()
            logTag = String(tagBytes, Charsets.UTF_8)
            val keyBytes = byteArrayOf()
            for (index in keyBytes.size - 1 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (154 xor keyBytes[0].toInt()).toByte()
            argsKey = String(keyBytes, Charsets.UTF_8)
        }

        /**
         * 隐藏或显示广告视图容器
         * @param gone 是否隐藏广告视图容器
         */
        @JvmStatic
        fun setAdContainerGone(fragment: PopupScenesFragment, gone: Boolean) {
            if (gone) {
                fragment.requireBinding().adContainer.visibility = View.GONE
            } else {
                fragment.requireBinding().adContainer.visibility = View.VISIBLE
            }
        }
    }

    // 获取关联的ViewModel实例
    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /** 返回 Fragment 的 ViewBinding。 */
    private fun requireBinding(): FragmentPopupScenesBinding {
        return binding() as FragmentPopupScenesBinding
    }

    override fun onVisible() {
        // 检查是否应该启动弹窗广告流程
        val resumeAdEnabled = viewModel.startParam.resumeAdEnabled
        val adEnabled = viewModel.shouldShowAd()
        val adLoaded = viewModel.adLoadState.value?.data
        val adShown = viewModel.adShown.get()

        LogUtils.d(
            logTag, StringCodec.decode(byteArrayOf(), 119) + resumeAdEnabled +
                    oo00OOO_2.o00oOo(byteArrayOf(), 225) + adEnabled +
                    StringCodec.decode(byteArrayOf(), 29) + adLoaded +
                    oo00OOO_2.o00oOo(byteArrayOf(), 60) + adShown
        )

        // 如果条件满足，则启动广告流程并关闭页面
        if (resumeAdEnabled && adEnabled && adLoaded != false && !adShown) {
            val adPosition = viewModel.startParam.adPosition?.let { AdIds.resolve(it) }
            val param = viewModel.startParam
            param.sceneName = param.sceneName + StringCodec.decode(byteArrayOf(), 198)
            if (adPosition.isNullOrEmpty()) {
                LogKit.log(PopupAdLauncher.TAG, StringCodec.decode(byteArrayOf(), 233))
            } else if (AdSdk.getInstance().getConfig() == null) {
                LogKit.log(PopupAdLauncher.TAG, StringCodec.decode(byteArrayOf(), 138))
            } else {
                val launcherTag = PopupAdLauncher.TAG
                LogKit.log(launcherTag, StringCodec.decode(byteArrayOf(), 108))
                // 同一时间只允许一次启动
                if (!PopupAdLauncher.launching.compareAndSet(false, true)) {
                    LogKit.log(launcherTag, StringCodec.decode(byteArrayOf(), 231))
                } else {
                    PopupAdLauncher.job = GlobalScope.launch(block = PopupAdLaunchTask(adPosition, param, null))
                }
            }
            val requireActivity: Activity = requireActivity()
            if (!requireActivity.isFinishing) {
                requireActivity().finish()
            }
        }
    }

    /** 初始化启动参数并加载广告视图；参数或配置无效时关闭页面。 */
    override fun initArguments() {
        @Suppress("DEPRECATION")
        val startData =
            arguments?.getParcelable<PopupStartParam>(argsKey)

        val initialized: Boolean
        with(viewModel) {
            if (startData != null) {
                startParam = startData
                val sceneConfig: SceneConfig? =
                    SceneConfigManager.getInstance()
                        .getConfig(startData.sceneId)
                if (sceneConfig != null) {
                    config = sceneConfig
                    initialized = true
                } else {
                    val bytes = byteArrayOf()
                    for (index in 19 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (226 xor bytes[0].toInt()).toByte()
                    SceneLoggers.popup().log("${PopupScenesViewModel.TAG} ${String(bytes, Charsets.UTF_8)}")
                    initialized = false
                }
            } else {
                initialized = false
            }
        }

        if (!initialized) {
            activity?.finish()
            return
        }
        viewModelLoaded()
    }

    // ViewModel已加载时被调用
    private fun viewModelLoaded() {
        // 初始化两个按钮
        updateButtons(useExitButton = false, forceShow = false)
        requireBinding().closeButton.setOnClickListener(CloseClickListener(this))
        requireBinding().exitButton.setOnClickListener(ExitClickListener(this))

        // 在广告视图容器中加载视图
        val model = viewModel
        val activity = requireActivity()
        val container = requireBinding().adContainer
        val bytes = byteArrayOf()
        for (index in 9 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 242).toByte()
        val adPosition = String(bytes, Charsets.UTF_8)
        AdLoader.getInstance().loadFeed(
            adPosition, AdContainer.of(container), activity,
            FeedLoadListener(model), FeedStatusListener(model, activity)
        )
    }

    /**
     * 创建并返回用于此Fragment的ViewDataBinding实例。
     *
     * @param inflater 布局填充器
     * @param group 父布局组，可为空
     * @return 创建的ViewDataBinding实例
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return FragmentPopupScenesBinding.inflate(inflater, group, false)
    }


    /** 在视图销毁时调用，记录结束事件。 */
    override fun onDestroyView() {
        super.onDestroyView()
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 132).toByte()
        StatHelper.onEvent(String(bytes, Charsets.UTF_8), viewModel.eventParams())
        // 超过 300 秒时重新启动配置刷新任务
        val manager = SceneConfigManager.getInstance()
        val elapsed: Long = System.currentTimeMillis() - 0L
        val expired = elapsed > 300_000L
        SceneLoggers.config()
            .log(oo00OOO_2.o00oOo(byteArrayOf(), 132) + elapsed + StringCodec.decode(byteArrayOf(), 96) + expired)
        if (expired) {
            manager.refreshJob?.cancel()
            val refreshTask = ConfigRefreshTask(manager, null)
            manager.refreshJob = GlobalScope.launch(Dispatchers.IO, block = IoTask(refreshTask, null))
        }
    }

    /**
     * 更新关闭按钮和退出按钮的可见性
     * @param useExitButton 是否显示退出按钮而隐藏关闭按钮
     * @param forceShow 参数不允许显示按钮时是否仍然显示
     */
    fun updateButtons(useExitButton: Boolean, forceShow: Boolean) {
        // 不允许显示按钮且未强制显示时，隐藏所有按钮
        if (!viewModel.startParam.showButtons && !forceShow) {
            requireBinding().closeButton.visibility = View.GONE
            requireBinding().exitButton.visibility = View.GONE
        } else if (useExitButton) {
            requireBinding().closeButton.visibility = View.GONE
            requireBinding().exitButton.visibility = View.VISIBLE
        } else {
            requireBinding().closeButton.visibility = View.VISIBLE
            requireBinding().exitButton.visibility = View.GONE
        }
    }

    /** 首次可见时按顺序执行弹窗的各个步骤，结束或中断后关闭页面。 */
    override fun onFirstVisible() {
        val eventBytes = byteArrayOf()
        for (index in 11 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 121).toByte()
        StatHelper.onEvent(String(eventBytes, Charsets.UTF_8), viewModel.eventParams())
        val lifeScope = lifecycleScope
        val chain = StepChain(null)
        chain.onFinish = Runnable {
            activity?.finish()
        }
        chain.onCancel = Runnable {
            activity?.finish()
        }

        // 第一步：预加载广告，并按需显示页面
        addStep(this, chain) { continuation ->
            val isVisible = viewModel.shouldShowPage()
            LogUtils.d(logTag, oo00OOO_2.o00oOo(byteArrayOf(), 115) + isVisible + "")
            val model = viewModel
            val adPosition = model.startParam.adPosition?.let { AdIds.resolve(it) }
            val bytes = byteArrayOf()
            for (index in 23 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (209 xor bytes[0].toInt()).toByte()
            SceneLoggers.popup()
                .log("${PopupScenesViewModel.TAG} ${String(bytes, Charsets.UTF_8)}$adPosition")
            if (!adPosition.isNullOrEmpty()) {
                val preloadCallback = AdPreloadCallback(model, adPosition)
                AdLoader.getInstance().load(adPosition, preloadCallback)
            } else {
                val messageBytes = byteArrayOf()
                for (index in 14 downTo 1) {
                    messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
                }
                messageBytes[0] = (146 xor messageBytes[0].toInt()).toByte()
                val message = String(messageBytes, Charsets.UTF_8)
                model.adLoadState.oO00o00(UiState(1, message))
            }

            if (!isVisible) {
                continuation.resume(true)
            } else {
                val statBytes = byteArrayOf()
                for (index in 10 downTo 1) {
                    statBytes[index] = (statBytes[index].toInt() xor statBytes[index - 1].toInt()).toByte()
                }
                statBytes[0] = (158 xor statBytes[0].toInt()).toByte()
                StatHelper.onEvent(String(statBytes, Charsets.UTF_8), viewModel.eventParams())
                requireBinding().pageMask.visibility = View.VISIBLE

                val page = viewModel.config.createPage(PageResultCallback(continuation))
                FragmentUtils.replace(
                    childFragmentManager, page, requireBinding().pageContainer.id,
                    StringCodec.decode(byteArrayOf(), 159)
                )
            }
        }

        // 第二步：按需显示关闭页面
        addStep(this, chain) { continuation ->
            val isVisible = viewModel.shouldShowPage()
            LogUtils.d(logTag, StringCodec.decode(byteArrayOf(), 97) + isVisible + "")
            if (!isVisible) {
                continuation.resume(true)
            } else {
                updateButtons(useExitButton = true, forceShow = false)
                setAdContainerGone(this, true)

                requireBinding().pageMask.visibility = View.VISIBLE

                val config = viewModel.config
                val callback = ClosePageCallback(continuation)
                val page = ClosePageFragment()
                page.callback = callback
                FragmentUtils.replace(
                    childFragmentManager, page, requireBinding().pageContainer.id,
                    oo00OOO_2.o00oOo(byteArrayOf(), 198)
                )
            }
        }

        // 第三步：按需展示广告
        addStep(this, chain) { continuation ->
            val adEnabled = viewModel.shouldShowAd()
            LogUtils.d(logTag, StringCodec.decode(byteArrayOf(), 136) + adEnabled + "")
            if (!adEnabled) {
                continuation.resume(true)
            } else {
                val statBytes = byteArrayOf()
                ByteCodec.decode(statBytes, 61)
                StatHelper.onEvent(String(statBytes, Charsets.UTF_8), viewModel.eventParams())
                val model = viewModel
                val activity = requireActivity()
                val statusConsumer = AdStatusConsumer(this, continuation)
                val adPosition = model.startParam.adPosition?.let { AdIds.resolve(it) }
                val tag = PopupScenesViewModel.TAG
                val logBytes = byteArrayOf()
                ByteCodec.decode(logBytes, 253)
                SceneLoggers.popup().log(tag + " " + String(logBytes, Charsets.UTF_8) + adPosition)
                if (adPosition.isNullOrEmpty()) {
                    val errorBytes = byteArrayOf()
                    ByteCodec.decode(errorBytes, 144)
                    SceneLoggers.popup().log("$tag ${String(errorBytes, Charsets.UTF_8)}")
                    statusConsumer.accept(AdStatus.ERROR)
                } else if (!model.canShowAd(activity, adPosition)) {
                    val errorBytes = byteArrayOf()
                    ByteCodec.decode(errorBytes, 64)
                    SceneLoggers.popup().log("$tag ${String(errorBytes, Charsets.UTF_8)}$adPosition ")
                    statusConsumer.accept(AdStatus.ERROR)
                } else {
                    model.adShown.compareAndSet(false, true)
                    val request = AdActivity.Request(adPosition)
                    val param = model.startParam
                    request.sceneType = param.sceneType
                    request.sceneName = param.sceneName
                    AdLauncher.start(activity, request, false, AdShowCallback(model, adPosition, statusConsumer))
                }
            }
        }

        // 第四步：预加载附加广告，并按需显示附加页面
        addStep(this, chain) { continuation ->
            val extraAd = viewModel.startParam.extraAdPosition?.let { AdIds.resolve(it) }
            val bytes = byteArrayOf()
            for (index in 22 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (102 xor bytes[0].toInt()).toByte()
            SceneLoggers.popup()
                .log("${PopupScenesViewModel.TAG} ${String(bytes, Charsets.UTF_8)}$extraAd")
            if (!extraAd.isNullOrEmpty()) {
                AdLoader.getInstance().preload(extraAd)
            }
            val extraContent = viewModel.startParam.extraContent
            val hasExtra = !extraContent.isNullOrEmpty()
            LogUtils.d(logTag, StringCodec.decode(byteArrayOf(), 210) + hasExtra + "")
            if (!hasExtra) {
                continuation.resume(true)
            } else {
                updateButtons(useExitButton = false, forceShow = true)
                setAdContainerGone(this, false)
                val statBytes = byteArrayOf()
                for (index in 10 downTo 1) {
                    statBytes[index] = (statBytes[index].toInt() xor statBytes[index - 1].toInt()).toByte()
                }
                statBytes[0] = (109 xor statBytes[0].toInt()).toByte()
                StatHelper.onEvent(String(statBytes, Charsets.UTF_8), viewModel.eventParams())
                requireBinding().pageMask.visibility = View.VISIBLE

                val config = viewModel.config
                val callback = ExtraPageCallback(continuation)
                val page = ExtraPageFragment()
                page.callback = callback
                FragmentUtils.replace(
                    childFragmentManager, page, requireBinding().pageContainer.id,
                    oo00OOO_2.o00oOo(byteArrayOf(), 0)
                )
            }
        }

        // 第五步：按需展示附加广告
        addStep(this, chain) { continuation ->
            val extraAdPosition = viewModel.startParam.extraAdPosition
            val hasExtraAd = !extraAdPosition.isNullOrEmpty()
            LogUtils.d(logTag, StringCodec.decode(byteArrayOf(), 237) + hasExtraAd + "")
            if (!hasExtraAd) {
                continuation.resume(true)
            } else {
                val statBytes = byteArrayOf()
                ByteCodec.decode(statBytes, 160)
                StatHelper.onEvent(String(statBytes, Charsets.UTF_8), viewModel.eventParams())
                val model = viewModel
                val activity = requireActivity()
                val statusConsumer = ExtraAdStatusConsumer(this, continuation)
                val extraAd = model.startParam.extraAdPosition?.let { AdIds.resolve(it) }
                val tag = PopupScenesViewModel.TAG
                val logBytes = byteArrayOf()
                ByteCodec.decode(logBytes, 251)
                SceneLoggers.popup().log(tag + " " + String(logBytes, Charsets.UTF_8) + extraAd)
                if (extraAd.isNullOrEmpty()) {
                    val errorBytes = byteArrayOf()
                    ByteCodec.decode(errorBytes, 134)
                    SceneLoggers.popup().log("$tag ${String(errorBytes, Charsets.UTF_8)}")
                    statusConsumer.accept(AdStatus.ERROR)
                } else if (!model.canShowAd(activity, extraAd)) {
                    val errorBytes = byteArrayOf()
                    ByteCodec.decode(errorBytes, 255)
                    SceneLoggers.popup().log("$tag ${String(errorBytes, Charsets.UTF_8)} $extraAd ")
                    statusConsumer.accept(AdStatus.ERROR)
                } else {
                    val request = AdActivity.Request(extraAd)
                    val param = model.startParam
                    request.sceneType = param.sceneType
                    request.sceneName = param.sceneName
                    AdLauncher.start(activity, request, false, ExtraAdShowCallback(model, extraAd, statusConsumer))
                }
            }
        }

        runner(lifeScope, chain)
    }

    override fun initData() {}

}
