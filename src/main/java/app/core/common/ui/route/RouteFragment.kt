package app.core.common.ui.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import lib.common.base.function.Supplier

/**
 * A fragment reached by its ARouter path, made when it is asked for. A path whose page is not in
 * the build gives an [EmptyContainerFragment] in its place.
 */
class RouteFragment(val path: String) : Supplier<Fragment> {

    override fun get(): Fragment = ARouter.getInstance().build(path).navigation() as? Fragment
        ?: EmptyContainerFragment.forPath(path)
}
