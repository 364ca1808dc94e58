package app.anim2

import app.lock.help.forceshow.LoggerRegistry
import app.startup.databinding.AnimBinding
import app.rxbus.core.RxBusBaseMessageBoolean
import app.rxbus.core.RxBusMessage
import app.strings.lookup.codes.decoder.StringDecoder
import app.common.ui.dimens.dip2px
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnimInitializer(private val fragment: AnimFragment) : RxBusBaseMessageBoolean {
    override fun onEvent(message: RxBusMessage) {
        LoggerRegistry.getService().i(StringDecoder.decode(byteArrayOf(), 209))
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val binding = fragment.requireBinding() as AnimBinding
            binding.progressBar.visibility = View.INVISIBLE
            fragment.job = fragment.config().animOptions().run {
                timeout.takeIf { it > 0 }?.let {
                    fragment.lifecycleScope.launch { fragment.onInitComplete() }
                }
            }

            // Lottie动画初始化
            val lottieView = binding.lottieView
            if (lottieView.isLaidOut && !lottieView.isLayoutRequested) {
                if (fragment.isVisible) {
                    // 使用懒加载的FingerHelper实例
                    val fingerHelper = fragment.fingerHelperLazy.value
                    fragment.animView = fingerHelper.addLottieAnimation(
                        binding.rootLayout,
                        binding.lottieView,
                        dip2px(fragment.requireActivity(), -10),
                        dip2px(fragment.requireActivity(), 150),
                        130f
                    )
                }
            } else {
                lottieView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            lottieView.removeOnLayoutChangeListener(this)
                            if (fragment.isVisible) {
                                // 使用懒加载的FingerHelper实例
                                val fingerHelper = fragment.fingerHelperLazy.value
                                fragment.animView = fingerHelper.addLottieAnimation(
                                    binding.rootLayout,
                                    binding.lottieView,
                                    dip2px(fragment.requireActivity(), -10),
                                    dip2px(fragment.requireActivity(), 150),
                                    130f
                                )
                            }
                        }
                    }
                )
            }

            // 跳过按钮
            val skipButton = binding.skipButton
            skipButton.visibility =
                if (fragment.config().animOptions().showSkipButton) View.VISIBLE else View.INVISIBLE
            binding.skipButton.setOnClickListener(ButtonClickListener(fragment))

            // 应用名称
            val appNameView = binding.appNameText
            val context = fragment.requireActivity()
            val packageName = context.packageName
            val appName = try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                packageInfo.applicationInfo.loadLabel(context.packageManager)
            } catch (nameNotFound: PackageManager.NameNotFoundException) {
                nameNotFound.printStackTrace()
                ""
            }
            appNameView.text = appName
            binding.lottieView.setOnClickListener(LottieClickListener(fragment))
        }
    }
}
