/*
 * Shows a morning sign-in page bound to StatusViewModel, with toolbar actions, an ad and a sign-in
 * dialog. setupViews first binds the view model to the layout, then sets the back action to close
 * the activity and the menu action to navigate via RouterHelper. It then asks AdShower to load an
 * ad into the page container, ignoring the status it reports. Each value emitted by
 * enabledLiveData, true or false, opens a new EarlySignInDialog and launches TimerTickLambda in
 * its scope with a SignInHandler that wraps this fragment.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import lib.ad.binder.DefaultViewBinder as AdLoadOptions
import app.ad.dialog.AdShower
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.ui.binding.ViewModelBinding
import app.signin.fragment.TimerTickLambda
import app.message.dialog.MessageDialogFragment as EarlySignInDialog
import app.signin.timer.StatusViewModel
import app.base.dialog.BaseDialogFragment
import app.permission.ui.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.launch
import oO0O0O0.oo00OOOO.o000OOO

@Route(path = "/morning/page/signIn")
class GetUpEarlyFragment : BaseBindingFragment<ViewModelBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModelLazy = kotlin.lazy {
        // NewInstanceFactory builds StatusViewModel with its no-argument constructor, and the
        // provider returns the same instance while this fragment's ViewModelStore exists.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StatusViewModel::class.java)
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewModelBinding {
        return ViewModelBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Binding the view model first lets layout expressions read it before any listener fires.
        requireBinding().setViewModel(getViewModel())
        requireBinding().toolbar.setBackClickListener {
            // Back closes the whole host activity, not only this fragment.
            requireActivity().finish()
        }
        requireBinding().toolbar.setMenuClickListener {
            RouterHelper.navigateTo(
                requireContext(),
                o000OOO.oOooo0O(byteArrayOf(), 253)
            )
        }

        AdShower.instance.loadAd(
            o000OOO.oOooo0O(byteArrayOf(), 35),
            requireBinding().container,
            this,
            AdLoadOptions()
        ) { _: AdStatus -> }
        // With the fragment as owner, this observer lasts for the fragment's lifecycle rather than
        // the view's.
        getViewModel().enabledLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // The emitted value is not checked, so every emission shows another dialog.
                val dialog: BaseDialogFragment = EarlySignInDialog()
                // The child fragment manager ties the dialog to this fragment.
                dialog.showWithScope(childFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 5))
                    .launch(block = TimerTickLambda(SignInHandler(this@GetUpEarlyFragment)))
            }
        })
    }

    override fun onReleaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): StatusViewModel {
        return viewModelLazy.value
    }

    /** The page, for the sign-in that [TimerTickLambda] records once the sign-in dialog sets its result. */
    class SignInHandler(val fragment: GetUpEarlyFragment)
}
