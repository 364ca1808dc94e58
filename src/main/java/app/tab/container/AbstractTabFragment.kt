package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.fragment.AuthFragment
import app.auth.result.ApiResult
import app.base.BaseFragment
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.databinding.TabContainerBinding
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Base class for tab pages. Provides:
 * - Data-binding inflation of the tab container layout
 * - Progress view shown while the tab content loads
 * - [loadData] that creates the tab content directly or loads it through
 *   [TabContainerViewModel.loadDataSync], then hands the result to [TabLoadCallback]
 *
 * Subclasses must define which tab they show via [getTabKey].
 */
abstract class AbstractTabFragment : BaseFragment() {

    private val tabViewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    // ── Tab key ───────────────────────────────────────────────────────────────

    /**
     * Returns the key of the tab this fragment shows. It decides whether the tab
     * content is created directly or loaded by the ViewModel.
     *
     * @return tab key string
     */
    abstract fun getTabKey(): String

    // ── Inflation ─────────────────────────────────────────────────────────────

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<TabContainerBinding>(
                inflater, R.layout.los, container, false)
        val progressBar: View = binding.progressBar
        if (isProgressVisible())
            progressBar.visibility = View.VISIBLE
        else
            progressBar.visibility = View.GONE
        return binding
    }

    // ── Bind cleanup ──────────────────────────────────────────────────────────

    override fun onDestroyView() {
        super.onDestroyView()
        clearBindings()
    }

    /**
     * Called from [onDestroyView]. Does nothing by default.
     */
    override fun clearBindings() {
    }

    // ── Loading state ─────────────────────────────────────────────────────────

    /**
     * Returns whether the progress bar of the container layout is shown after inflation.
     * Subclasses can override to show it.
     *
     * @return true if the progress bar should be shown, false otherwise
     */
    open fun isProgressVisible(): Boolean {
        return false
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    override fun loadData() {
        LogHelper.log(StringDecoder.decode(byteArrayOf(), 114),
                StringDecoder.decode(byteArrayOf(), 80) + getTabKey())
        showProgress()
        val viewModel = tabViewModel
        val activity = requireActivity()
        val tabKey = getTabKey()
        val callback = TabLoadCallback<Fragment>(this)
        if (tabKey == StringDecoder.decode(byteArrayOf(), 147)) {
            // This tab's fragment is created directly instead of being loaded asynchronously
            val authFragment = AuthFragment.getInstance()
            val f = authFragment.createFragment(0, StringDecoder.decode(byteArrayOf(), 190))
            val result: ApiResult<Fragment>
            if (f != null)
                result = ApiResult(0, StringDecoder.decode(byteArrayOf(), 69), f)
            else {
                val message = Base64Decryptor.decodeBase64(byteArrayOf(), 97)
                result = ApiResult(1, message)
            }
            callback.accept(result)
        } else {
            activity.lifecycleScope.launch {
                val result = viewModel.loadDataSync(activity, tabKey)
                callback.accept(result)
            }
        }
    }

    // ── Progress UI helper ────────────────────────────────────────────────────

    /**
     * Shows the progress view.
     */
    fun showProgress() {
        val b = binding() as TabContainerBinding
        b.progressView.visibility = View.VISIBLE
    }
}
