package app.tab.container

import android.view.View
import androidx.fragment.app.Fragment
import app.auth.result.ApiResult
import app.auth.result.Consumer
import app.crash.FragmentLogger
import app.databinding.TabContainerBinding

/**
 * Consumer that receives a tab's load result. A result carrying a [Fragment] is placed
 * into the content frame of the host [AbstractTabFragment]; otherwise the result's
 * message is shown.
 */
class TabLoadCallback<T>(private val container: AbstractTabFragment) : Consumer<ApiResult<*>> {
    override fun accept(t: ApiResult<*>) {
        val f = t.data as Fragment?
        if (f != null) {
            val binding = container.binding() as TabContainerBinding
            binding.progressView.visibility = View.GONE
            val fm = container.childFragmentManager
            val contentFrame = (container.binding() as TabContainerBinding).contentFrame
            FragmentLogger.commitFragment(fm, f, contentFrame.id, "")
        } else {
            container.showProgress()
            val b = container.binding() as TabContainerBinding
            b.errorView.visibility = View.GONE
            b.messageText.text = t.message ?: ""
        }
    }
}
