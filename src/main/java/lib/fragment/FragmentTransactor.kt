package lib.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * One fragment transaction of a fragment manager, as FragmentNavigator runs it: show or replace, then commit.
 * A page that a pager takes down has its state saved before its view goes, so the commit allows state loss.
 */
class FragmentTransactor(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun show(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    fun remove(fragment: Fragment) {
        transaction.remove(fragment)
    }

    fun commit() {
        transaction.commitAllowingStateLoss()
    }
}
