package app.ui.base

import android.os.Bundle
import com.qq.e.base.IBase
import java.util.concurrent.atomic.AtomicReference
import oOOo0O0.o0o00000.ooO0000O.oO00o00

abstract class BaseActivity : oO00o00(), IBase {
    // Makes sure release() runs only once
    var released = false
    var pendingData = AtomicReference<Any>()
    var valid = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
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
