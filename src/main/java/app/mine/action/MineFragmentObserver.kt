/*
 * Casts each observed value to String and dispatches it through LifecycleRunner in a
 * CountdownRunnable, so a null or non-String value makes the cast throw.
 */
package app.mine.action

import com.cc.bb.module_mine.view.fragment.MineFragment
import androidx.lifecycle.Observer

class MineFragmentObserver<T>(val fragment: MineFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        LifecycleRunner.of(fragment).dispatch(CountdownRunnable(this, value as String))
    }
}
