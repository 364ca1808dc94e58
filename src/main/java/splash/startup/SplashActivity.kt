/*
 * Startup screen: initLayout goes full-screen, inflates the layout and shows progress from
 * SplashViewModel, started with a delay from SdkPrepareHelper. navigateNext caches a routed
 * fragment in FragmentCache and opens the container page. It also lists the permissions it
 * requires.
 */
package splash.startup

import android.Manifest
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.openlib.ui.SimpleStartupActivity
import com.xandroidmw.zxctsoptic.R
import lib.base.app.page.core.activity.navi.PageNavigator
import lib.base.app.page.core.cache.FragmentCache
import app.permission.ui.SdkPrepareHelper
import lib.splash.step.databinding.ActivitySplashBinding
import lib.splash.step.vm.splash.SplashViewModel

/**
 * 启动页面
 */
class SplashActivity : SimpleStartupActivity() {

    override fun initLayout() {
        window.also {
            // Hides the status and navigation bars while letting the layout fill the screen;
            // sticky immersive mode brings the bars back only temporarily after a swipe.
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            if (Build.VERSION.SDK_INT >= 28) {
                val lp = window.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
        }
        // Binding must be set before the observer below is registered, since the observer writes
        // to it.
        binding = DataBindingUtil.setContentView(
            this, R.layout.ccl
        )
        //观察viewmodel 回调函数
        viewModel.progress.observe(this, Observer<Float> { result ->
            binding.splashProgress.progress = result.toInt()
            // Progress is truncated, not rounded: 42.7 shows as 42 on the bar and in the label
            // text.
            binding.splashProgressTv.text = "正在计算步数..." + result.toInt() + "%"
        })
        viewModel.startProgress(SdkPrepareHelper.instance.computeDelayMillis())
    }

    override fun navigateNext(): Int {
        //跳转首页
        val navigator = PageNavigator(this)
        (ARouter.getInstance().build("/app/fm/config").navigation() as? Fragment)?.apply {
            FragmentCache.instance.put("Contain:Fragment", this)
            navigator.router
                .build("/base/page/container")
                .navigation(navigator.baseContext)
        }
        return 0
    }


    private val viewModel by lazy {
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    lateinit var binding: ActivitySplashBinding

    override fun requiredPermissions(): Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


}
