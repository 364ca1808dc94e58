package lib.ui.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** One transaction of [manager]: show a fragment that is added, or add one to a container; then commit. */
class NewsTransaction(manager: FragmentManager) {

    private val transaction = manager.beginTransaction()

    fun showFragment(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun addFragment(containerViewId: Int, fragment: Fragment, tag: String?) {
        transaction.add(containerViewId, fragment, tag)
    }

    fun commit() {
        transaction.commitAllowingStateLoss()
    }
}
