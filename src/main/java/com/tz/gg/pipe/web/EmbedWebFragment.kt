/*
 * Shows a toolbar above a web fragment that is resolved through the router. When the activity is
 * created, the fragment first injects its routed title, webUrl and extJs. It then sets the toolbar
 * title and back action. Finally it builds the inner fragment by route path, passing webUrl and
 * extJs along, and places that fragment in the web container through the child fragment manager.
 */
package com.tz.gg.pipe.web

import com.app.sense.core.databinding.AcquisitionWebEmbedBinding
import com.base.frame.common.ui.page.AppFragment
import com.base.frame.common.ui.page.BaseActivity
import com.base.frame.common.ui.page.BaseFragment
import com.shared.strings.codec.impl.EncodedStrings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import oO0O0O0.oo00OOOO.o000OOO

/**
 * 带标题栏的页面，内嵌通过路由获取的网页fragment
 */
@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseFragment() {

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return AcquisitionWebEmbedBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the toolbar and child setup below, or they would read the
        // default empty strings. The back click only acts when the host is a BaseActivity.
        ARouter.getInstance().inject(this)

        (binding as AcquisitionWebEmbedBinding).toolbar.title = title
        (binding as AcquisitionWebEmbedBinding).toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.navigateBack()
        }

        // The navigation result is cast to AppFragment, so a route that resolves to anything else
        // throws here. webUrl and extJs are forwarded as they are, null included.
        val fragment = ARouter.getInstance().build(o000OOO.oOooo0O(byteArrayOf(), 199))
            .withString(o000OOO.oOooo0O(byteArrayOf(), 41), webUrl)
            .withString(EncodedStrings.decode(byteArrayOf(), 223), extJs)
            .navigation() as AppFragment

        childFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment already sits in the container, so repeating this
            // setup swaps in a fresh web fragment instead of stacking a second one.
            replace((binding as AcquisitionWebEmbedBinding).webContainer.id, fragment, o000OOO.oOooo0O(byteArrayOf(), 245))
            commit()
        }
    }

    /**
     * Nothing to load here, because all setup happens in onActivityCreated.
     */
    override fun onLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
