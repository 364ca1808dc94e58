/*
 * Restores saved state and then runs checkEnvironment; initView runs only when the check returns
 * true, and otherwise the activity finishes. The released flag makes release() run once, in
 * onPause when finishing or in onDestroy, whichever comes first.
 */
package app.ui.base

import android.os.Bundle
import com.qq.e.base.IBase
import java.util.concurrent.atomic.AtomicReference
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), IBase {
    // Makes sure release() runs only once
    var released = false
    var pendingData = AtomicReference<Any>()
    var valid = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        // The check result is also kept in valid, so subclasses can later tell whether initView
        // ran.
        if (checkEnvironment().also { valid = it }) initView() else finish()
    }

    open fun restoreState(savedInstanceState: Bundle?) {}
    open fun checkEnvironment(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!released) {
            released = true
            release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            if (!released) {
                released = true
                release()
            }
        }
    }

    abstract fun initView()
    open fun release() {}

    open fun finishActivity() {
        finish()
    }


}
