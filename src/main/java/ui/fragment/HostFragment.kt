/*
 * A dialog-style host activity that, each time it stops, calls execute on its configured fragment
 * when that fragment is visible and implements Job. Nothing runs when config is null.
 */
package ui.fragment

import android.os.Bundle
import app.popup.task.Job
import app.scenes.model.BaseDialogActivity

/**
 * 宿主Activity - 用于展示Fragment
 */
class HostFragment : BaseDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        // 当前Fragment可见且实现了Job时，执行它
        config?.apply {
            val fragment = fragment
            if (fragment.isVisible && fragment is Job) {
                fragment.execute()
            }
        }
    }
}
