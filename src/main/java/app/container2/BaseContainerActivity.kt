package app.container2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The fragment containers' base (the full-screen and titled containers, the rpg container): it sets up
 * its window and its content, then puts in its container the fragment whose route the extras name,
 * with the extras as its arguments, as ContainerActivity does; with none, it closes.
 */
open class BaseContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(savedInstanceState)
        initContent(savedInstanceState)
        initContentView(savedInstanceState)
        initView()
        if (savedInstanceState == null) {
            loadFragment()
        }
    }

    open fun setupWindow(savedState: Bundle?) {}

    open fun initContent(savedInstanceState: Bundle?) {}

    open fun initContentView(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun containerId(): Int = android.R.id.content

    open fun getContainerId(): Int = containerId()

    open fun loadFragment() {
        val data = intent.extras
        val path = data?.getString(Base64Decryptor.decrypt(byteArrayOf(), 207))
        // a path whose text is hidden (no leading '/') names no route here
        val fragment = if (data == null || path == null || !path.startsWith("/")) {
            null
        } else {
            data.remove(Base64Decryptor.decrypt(byteArrayOf(), 234))
            ARouter.getInstance().build(path).with(data).navigation() as? Fragment
        }
        if (fragment != null) {
            supportFragmentManager.beginTransaction().add(getContainerId(), fragment).commitAllowingStateLoss()
        } else {
            LogHelper.warn(javaClass.simpleName, "no fragment to show: $path")
            finish()
        }
    }
}
