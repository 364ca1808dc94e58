/*
 * Shows a news page that waits on DpSdkHelper initialization. It observes the helper's init result
 * through TabContentObserver. loadData restores the position, shows the go view and, if the SDK is
 * not ready, starts init in a view-model coroutine. That init uses a page URL looked up by the
 * active session's version.
 */
package app.news.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.xandroidmw.zxctsoptic.R
import app.ads.cpu.DpSdkHelper
import app.auth.fragment.ScreenTagProvider
import app.auth.fragment.SessionConfig
import app.crypto.base64.Base64Decryptor
import app.log.Logger
import app.news.databinding.PageCellNewsBinding
import app.storage2.AppHolder
import app.ui.binding3.BindingFragment
import app.strings.lookup.codes.decoder.StringDecoder

class NewsFragment : BindingFragment<PageCellNewsBinding, NewsViewModel>() {

    override val layoutId: Int = R.layout.page_cell_news

    override fun createViewModel() =
        ViewModelProvider(this).get(NewsViewModel::class.java)

    override fun setupViews() { }

    override fun bindListeners() {
        // 监听SDK初始化结果
        DpSdkHelper.initResult.observe(viewLifecycleOwner, TabContentObserver(this))
    }

    override fun loadData() {
        // Keeps the current value when arguments is null or lacks the key, so a fragment created
        // without arguments stays at 0.
        position = arguments?.getInt(Base64Decryptor.decrypt(byteArrayOf(), 136), position) ?: position
        arguments?.getString(Base64Decryptor.decrypt(byteArrayOf(), 42), "")

        binding.go.visibility = View.VISIBLE

        // SDK尚未初始化时，通过DpSdkHelper初始化SDK
        val vm = viewModel
        // A null value, meaning nothing has been posted yet, counts as not ready, so init is
        // attempted.
        val sdkReady = DpSdkHelper.initResult.value ?: false
        if (!sdkReady) {
            vm.launch {
                // 从SessionConfig获取active session的version
                val version = SessionConfig.getInstance().getActiveSession()?.version
                var pageUrl: String? = null
                // Without a session version, pageUrl stays null, yet DpSdkHelper.init below still
                // runs, with null.
                if (version.isNullOrEmpty()) {
                    Logger.LogHelper.info(
                        ScreenTagProvider,
                        StringDecoder.decode(byteArrayOf(), 194),
                        StringDecoder.decode(byteArrayOf(), 200)
                    )
                } else {
                    // 从ConfigRepository获取pageUrl
                    pageUrl = vm.repository.value.getTTConfig(version)
                    vm.pageUrl = pageUrl
                }
                DpSdkHelper.init(AppHolder.getContext(), pageUrl)
            }
        }
    }

    companion object

    @JvmField
    var position = 0
}
