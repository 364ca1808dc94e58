/*
 * Hosts a single fragment found through ARouter. After injecting route parameters and tinting the
 * status bar, onCreate builds a route from a decrypted path, casts the navigation result to
 * Fragment and swaps it into the activity's content view. onDestroy only calls the superclass, and
 * initView is empty.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xandroidmw.zxctsoptic.R
import app.ui.base.BaseActivity

@Route(path = "/lottery/main")
class LotteryMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注入路由参数
        ARouter.getInstance().inject(this)

        //设置状态栏
        window.statusBarColor = ContextCompat.getColor(this, R.color.k01)

        //Jump Page
        (ARouter.getInstance().build(Base64Decryptor.decrypt(byteArrayOf(), 167))
            .navigation() as Fragment)
            .run {
                this@LotteryMainActivity.supportFragmentManager.commit {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // replace removes any fragment already in android.R.id.content and tags the
                    // new one with its class's simple name, so it can be looked up by that tag
                    // later.
                    replace(android.R.id.content, this@run, this@run.javaClass.simpleName)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {

    }
}
