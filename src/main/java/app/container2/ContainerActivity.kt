/*
 * Hosts one fragment that is chosen at runtime. initData reads a route path from the launch
 * intent's extras and asks ARouter to build that route with the rest of the extras attached. It
 * then commits the resulting Fragment into the window's content view. If the extras, the path or a
 * Fragment result is missing, the activity pops its back stack or finishes instead. initWindow
 * makes the status bar transparent and lets the layout draw under it and the display cutout.
 */
package app.container2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.crash.FragmentLogger
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter as Router
import common.ui.base.page.activity.impl.BaseActivity
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * `x路由-跳转用-fragment容器`
 *
 * - [ ] 通过extras里的路由路径加载对应的fragment
 *
 * 函数: [initData],[initWindow],[getContainerId]
 */
@Route(path = "/open/activity/container")

class ContainerActivity : BaseActivity() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 60)
        }
    }

    /**初始化数据 */
    override fun initData() {
        // extras is null when the intent carries no bundle, and that case logs a warning and
        // yields no fragment.
        val data: Bundle? = intent.extras
        val fragment = if (data == null) {
            LogHelper.warn(Base64Decryptor.decrypt(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 134))
            null
        } else {
            // A null result here means no route path was supplied, which also ends with no
            // fragment.
            val path = data.getString(Base64Decryptor.decrypt(byteArrayOf(), 207))
            if (path == null) {
                LogHelper.warn(StringDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 7))
                null
            } else {
                LogHelper.info(Base64Decryptor.decrypt(byteArrayOf(), 130), Base64Decryptor.decrypt(byteArrayOf(), 172) + path)
                // One entry is removed from the bundle before the bundle is forwarded to the route
                // through with(data).
                data.remove(Base64Decryptor.decrypt(byteArrayOf(), 234))
                val postcard = Router.getInstance().build(path)
                val withData = postcard.with(data)

                // Any result that is not a Fragment becomes null through the safe cast, which
                // sends control to the fallback below.
                withData.navigation() as? Fragment
            }
        }
        LogHelper.info(Base64Decryptor.decrypt(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 219) + fragment)
        if (fragment != null) {
            FragmentLogger.commitFragment(
                supportFragmentManager,
                fragment, getContainerId(), ""
            )
        } else {
            // With nothing to show, the activity goes back one entry if there is one, and
            // otherwise closes so that an empty container is not left on screen.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    /**
     * 初始化Window
     */
    override fun initWindow(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // layoutInDisplayCutoutMode exists only from API 28, and the attributes object is assigned
        // back so the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        val bar = findViewById<Toolbar>(com.qq.e.R.id.action_bar)
    }

    /**
     * fragment容器的id
     */
    @IdRes
    fun getContainerId() = android.R.id.content as Int

}
