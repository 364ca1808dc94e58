/*
 * Handles the login screen. Three buttons share this fragment as their one click listener: a
 * WeChat SDK login, a view-model login and a status report. Both logins run only when the
 * agreement box is ticked and show a toast otherwise. observeData turns two state streams from the
 * activity-scoped LoginViewModel into a progress dialog, an error toast, or navigation that
 * finishes the host activity. Listeners are attached in initDialogView, and results come back only
 * through the collectors.
 */
package com.mc.cpyr.rpg.main.ui.login

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.debug.EventDispatcher
import app.common.util.toast.ToastUtils
import app.crash.AppInfoHelper
import app.ui.base.binding.BaseViewModel
import app.util3.ScopeUtil
import app.main.ui.base.core.fragment.BaseFragment
import app.main.ui.login.page.binding.LoginBinding
import app.main.ui.login.page.viewmodel.LoginAction
import app.main.ui.login.page.viewmodel.LoginViewModel
import app.wallet.viewmodel.WalletViewModelFactory
import app.login.wx.LoginWxCallback
import app.router.core.launcher.api.Router
import support.text.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.wxsdk.WXManager
import com.xandroidmw.zxctsoptic.R
import androidx.lifecycle.ViewModelProvider
import app.strings.lookup.codes.decoder.StringDecoder

@Route(path = "/rpg/fragment/login")
class LoginFragment : BaseFragment() , View.OnClickListener {

    override val layoutId: Int = R.layout.fragment_login

    override fun initViews() {

    }

    /**
     * Listeners are attached here because initViews is empty. onClick tells the buttons apart by
     * comparing the clicked view with each binding field.
     */
    override fun initDialogView() {
        (getBinding() as LoginBinding).apply {
            wxLoginButton.setOnClickListener(this@LoginFragment)
            infoButton.setOnClickListener(this@LoginFragment)
            loginButton.setOnClickListener(this@LoginFragment)
        }
        EventDispatcher.track(TextDecoder.decode(byteArrayOf(), 12))
    }

    override fun onClick(v: View) {
        (getBinding() as LoginBinding).apply {
            // A view that matches none of the three branches is ignored.
            when (v) {
                wxLoginButton -> {
                    EventDispatcher.track(TextDecoder.decode(byteArrayOf(), 106))
                    // Logging in is only allowed once the agreement box is ticked
                    if (agreeCheckBox.isChecked) {
                        // The dialog opens before the SDK call starts, and nothing in this method
                        // closes it again.
                        showDialog(TextDecoder.decode(byteArrayOf(), 252))
                        val activity: FragmentActivity = this@LoginFragment.requireActivity()
                        // WXManager gets both the host activity and this fragment, and
                        // LoginWxCallback wraps the fragment to receive the result.
                        WXManager(activity, this@LoginFragment).login(LoginWxCallback(this@LoginFragment), true)
                    } else {
                        ToastUtils.showToast(this@LoginFragment, StringDecoder.decode(byteArrayOf(), 201))
                    }
                }

                loginButton -> {
                    EventDispatcher.track(TextDecoder.decode(byteArrayOf(), 12))
                    if (agreeCheckBox.isChecked) {
                        // The cast relies on createViewModel returning a LoginViewModel.
                        val loginViewModel = this@LoginFragment.viewModel as LoginViewModel
                        // The value returned by launch is not used. What the user sees comes from
                        // the collectors in observeData.
                        ScopeUtil.launch(loginViewModel, LoginAction(loginViewModel, null))
                    } else {
                        ToastUtils.showToast(this@LoginFragment, StringDecoder.decode(byteArrayOf(), 54))
                    }
                }

                infoButton -> {
                    AppInfoHelper.reportStatus()
                }
            }
        }
    }

    override fun observeData() {
        super.observeData()
        (viewModel as LoginViewModel).apply {
            // A loading state shows the dialog. Success closes it and leaves the screen. An error
            // shows the message and closes the dialog. Any other state changes nothing.
            eventListener.collector(this@LoginFragment) {
                when {
                    it.isLoading() -> showDialog("")
                    it.isSuccess() -> {
                        dismissDialog()
                        navigateAfterLogin(this@LoginFragment)
                    }

                    it.isError() -> {
                        ToastUtils.showToast(this@LoginFragment, it.message.toString())
                        dismissDialog()
                    }
                }
            }

            // This second stream is handled exactly like eventListener, so either one can complete
            // the login.
            phraseViewModel.collector(this@LoginFragment) {
                when {
                    it.isLoading() -> showDialog("")
                    it.isSuccess() -> {
                        dismissDialog()
                        navigateAfterLogin(this@LoginFragment)
                    }

                    it.isError() -> {
                        ToastUtils.showToast(this@LoginFragment, it.message.toString())
                        dismissDialog()
                    }
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Scoping to the activity makes the same LoginViewModel instance outlive this fragment's
        // views. Any other owner in that activity asking for this class gets the same instance.
        return ViewModelProvider(requireActivity(), WalletViewModelFactory()).get(
            LoginViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun navigateAfterLogin(fragment: LoginFragment) {
            EventDispatcher.track(TextDecoder.decode(byteArrayOf(), 197))
            fragment.activity?.apply {
                Router.getInstance().build(
                    StringDecoder.decode(byteArrayOf(), 46)).navigation()
                finish()
            }
        }
    }

    override fun onReset() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
