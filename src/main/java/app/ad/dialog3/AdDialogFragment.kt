/*
 * Shows a full-screen, transparent dialog anchored top-centre that loads an ad for the URL in its
 * AdParams into the binding's ad container. Callers build it through newInstance or create, which
 * assign params and callback before the fragment is shown; createBinding and onViewCreated both
 * read params. onViewCreated first forces immersive full-screen mode. It then either hands loading
 * to AdManager, with this fragment as listener, or sets result -2 and dismisses. Whenever the
 * dialog is dismissed while callback is still set, onDismiss reports an ERROR AdResult and clears
 * callback.
 */
package app.ad.dialog3

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R

import ad.manager.core.AdManager
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import app.auth.result.Consumer
import app.base.dialog.BaseDialogFragment
import app.base.dialog.ThemedDialog
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import app.lifecycle.databinding.AdDialogBinding
import view.host.ViewGroupHost
import common.event.AdListener

class AdDialogFragment : BaseDialogFragment(), AdListener {

    /**
     * 广告配置参数数据类
     */
    data class AdParams(
        val url: String,
        val cancelable: Boolean,
        val dimBackground: Boolean,
        val showProgress: Boolean,              // 是否显示加载进度条
    ) {
        /**
         * Chooses which decoded message onDismiss puts in the ERROR result.
         */
        var hasTitle: Boolean = false

        /** Set once the ad is shown. */
        var ready: Boolean = false

        /** Whether the close button closes the dialog. */
        val isDismissOnTap: Boolean
            get() = cancelable
    }

    /**
     * Must be assigned before createBinding or onViewCreated run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  params: AdParams
    /**
     * Assigned in createBinding; onViewCreated reads binding.adContainer, so the binding must
     * exist first.
     */
    lateinit var binding: AdDialogBinding

    companion object {
        init {
            Base64Decryptor.getDecryptString(byteArrayOf(), 247)
        }

        /**
         * Assigns both fields on the new fragment before it is returned, so they are set before
         * any lifecycle callback runs.
         */
        fun newInstance( params: AdParams, callback: Consumer<AdResult<AdConfig>>): AdDialogFragment {
            return AdDialogFragment().apply {
                this.params = params
                this.callback = callback
            }
        }

        /** What makes the dialogs ([create]). */
        val factory: Companion
            get() = this

        fun create(params: AdParams, callback: Consumer<AdResult<AdConfig>>): AdDialogFragment = newInstance(params, callback)

        /**
         * Throws if the dialog's params were never assigned.
         */
        fun requireParams(dialog: AdDialogFragment): AdParams = dialog.params
    }

    public override fun createBackground(): Drawable? {
        return resources.getDrawable(android.R.color.transparent, null)
    }

    /**
     * Together with the top gravity, this makes the window cover the whole screen.
     */
    override val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getTheme(): Int {
        return R.style.f_
    }

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {

        // The binding is inflated with attachToRoot false; when showProgress is false the progress
        // view is GONE, so it also takes no layout space.
        binding = AdDialogBinding.inflate(inflater, container, false, null)
        if (params.showProgress) {
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.GONE
        }
        return binding
    }

//Dialog销毁的代码
    override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal with a live callback reports ERROR with AdConfig(params.url), whether or
        // not the dismissal came from the skip path in onViewCreated.
        super.onDismiss(dialog)
        callback?.let {
            val defaultMsg = if (params.hasTitle) StringDecoder.decode(
                byteArrayOf(),
                171
            ) else StringDecoder.decode(byteArrayOf(), 79)
            val adConfig = AdConfig(params.url)
            it.accept(AdResult(adConfig, AdStatus.ERROR, defaultMsg))

        }
        // Cleared so that a later onDismiss call does not report again.
        callback = null
    }
    //Dialog销毁的代码

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style as getTheme and sets dim amount 0, so nothing behind the dialog is
        // shaded.
        return ThemedDialog(requireContext(), R.style.f_).apply {
            window?.setDimAmount(0f)
        }
    }

    var callback: Consumer<AdResult<AdConfig>>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 全屏设置
        dialog?.window?.let { w ->
            val params = w.attributes
            // Inside this block params is the window's attributes and shadows the field. These
            // flags hide the status and navigation bars and lay content out behind them; sticky
            // immersive mode brings the bars back only briefly after a swipe.
            w.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Cutout mode exists only from API 28; the attributes must be assigned back for the
            // short-edges mode to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                w.attributes = params
            }
        }

        val url = params.url
        val cancelable = params.cancelable

        val builder = StringBuilder()
        // Builds one log line from a decoded prefix with the URL, then a decoded separator and the
        // cancelable flag.
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 199, builder, url)
        LogHelper.info(
            Base64Decryptor.getDecryptString(byteArrayOf(), 152),
            builder.append(Base64Decryptor.getDecryptString(byteArrayOf(), 51)).append(cancelable).toString()
        )

        // 判断是否弹出广告
        var shouldLoad = true

        // Example: with url "" nothing loads. With a non-empty url, cancelable false and no ad
        // from hasAd, showDefault runs and nothing loads. With cancelable true, hasAd is never
        // checked.
        if (url.isEmpty()) {
            LogHelper.info(
                Base64Decryptor.getDecryptString(byteArrayOf(), 198),
                StringDecoder.decode(byteArrayOf(), 189)
            )
            shouldLoad = false
        } else if (!cancelable) {
            if (!AdManager.getInstance().hasAd(url)) {
                LogHelper.info(
                    Base64Decryptor.getDecryptString(byteArrayOf(), 44),
                    Base64Decryptor.getDecryptString(byteArrayOf(), 31)
                )
                AdManager.getInstance().showDefault(url)
                shouldLoad = false
            }
        }

        // The container is wrapped in ViewGroupHost, and this fragment is passed as AdListener and
        // to both handlers.
        if (shouldLoad) {
            // 使用 AdManager 的回调式加载广告方法
AdManager.getInstance().loadAdWithCallback(
                url,
                ViewGroupHost(binding.adContainer),
                this,
                ResetHandler(this),
                ResultDispatcher(this)
            )
        } else {
// Records -2 and then dismisses; dismissAllowingStateLoss does not throw if the state was already
// saved, and the dismissal leads to onDismiss reporting ERROR.
setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * No work is needed here.
     */
    override fun onPrepare() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
