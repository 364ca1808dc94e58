/*
 * Routed screen that tints the status bar from a colour resource and shows a fragment obtained
 * through ARouter as its whole content, added under android.R.id.content.
 */
package phrase.main.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xandroidmw.zxctsoptic.R
import app.ui.base.BaseActivity
import oO0O0O0.oo00OOOO.o000OOO

@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {
    override fun initView() {
        // Fills ARouter-injected fields before the rest of initView runs.
        ARouter.getInstance().inject(this)

        val statusBarColor = ContextCompat.getColor(this, R.color.wwb)
        window.statusBarColor = statusBarColor

        // Show the routed fragment as the page content
        val fragment = ARouter.getInstance().build(o000OOO.oOooo0O(byteArrayOf(), 246)).navigation() as Fragment
        supportFragmentManager.beginTransaction().apply {
            // Tagged with the fragment's simple class name; commit schedules the transaction
            // rather than running it immediately.
            add(
                android.R.id.content, fragment, fragment.javaClass.simpleName
            )
            commit()
        }
    }
}
