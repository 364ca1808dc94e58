/*
 * Shows a web page screen reached through the ARouter path on the class. onCreate reads
 * RouteParams from the shared FragmentCache instance and finishes at once if none are stored.
 * Otherwise it stores them again under a second key, then builds two PageViewHolder fragments by
 * route and places each in its own container. A WebViewController view model, created lazily with
 * a new-instance factory, holds the file chooser callback and request code that onActivityResult
 * completes.
 */
package app.web.page

import Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000
import oO0O0O0.oo00OOOO.o000OOO

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.web.WebViewController
import app.web.Router.RouteParams
import com.module.common.ui.base.page.BaseActivity
import com.module.common.ui.base.page.PageViewHolder
import lib.base.app.page.core.cache.FragmentCache as ReuseConfigBuilder
import com.xandroidmw.zxctsoptic.R

@Route(path = "/pipe/page/web")
class WebPageActivity : BaseActivity() {

    /**
     * Lazy, so the provider is only built on first use, after the activity is attached.
     * NewInstanceFactory requires WebViewController to have a no-argument constructor.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }
    override fun setupContentView() {
        setContentView(R.layout.b0s)
    }

    /**
     * 第一个fragment容器的ID
     */
    private val firstContainerId = R.id.lgd

    /**
     * 第二个fragment容器的ID
     */
    private val secondContainerId = R.id.h_l


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewModel = viewModelLazy.value
        // Hands the picked file (or a cancel) back to the pending file chooser callback
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result whose request code matches the view model's is treated as a file
            // pick. Other OK results leave the callback pending.
            if (requestCode == viewModel.fileChooserRequestCode) {
                viewModel.filePathCallback?.let { callback ->
                    val uri = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
                    callback.onReceiveValue(if (uri != null) arrayOf(uri) else null)
                }
                viewModel.filePathCallback = null
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            viewModel.filePathCallback?.onReceiveValue(null)
            viewModel.filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null both for a missing entry and for a value of another type.
        // Either case ends the activity before any fragment is added.
        val routeParams = ReuseConfigBuilder.instance.get(o000OOO.oOooo0O(byteArrayOf(), 222)) as? RouteParams
        if (routeParams == null) {
            finish()
            return
        }

        // The same RouteParams object is stored under a second key before the fragments are built,
        // so it is already cached when they are created.
        ReuseConfigBuilder.instance.put(o000OOO.oOooo0O(byteArrayOf(), 248), routeParams)


        // The navigation result is cast without a check, so a route that resolves to anything
        // other than a PageViewHolder throws ClassCastException.
        val firstFragment =
            ARouter.getInstance().build(o000OOO.oOooo0O(byteArrayOf(), 233)).navigation() as PageViewHolder
        val secondFragment =
            ARouter.getInstance().build(o0oo0000.o0oo0000(byteArrayOf(), 13)).navigation() as PageViewHolder


        addFragment(firstFragment, firstContainerId)
        addFragment(secondFragment, secondContainerId)
    }

    /**
     * 添加fragment
     *
     * @param fragment        fragment
     * @param containerViewId 容器view的id
     */
    fun addFragment(fragment: PageViewHolder, containerViewId: Int) {
        // replace removes whatever fragment is already in the container, so a second call for the
        // same ID swaps the content instead of stacking it. The transaction is not added to the
        // back stack.
        supportFragmentManager.beginTransaction().apply {
            replace(containerViewId, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }.commit()
    }
}
