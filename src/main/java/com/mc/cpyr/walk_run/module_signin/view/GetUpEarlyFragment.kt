package com.mc.cpyr.walk_run.module_signin.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.feature.main.common.ad.AdLoadOptions
import app.ad.dialog.AdShower
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.ui.binding.ViewModelBinding
import app.feature.main.signin.morning.task.SignInDialogTask
import app.feature.main.signin.morning.task.dialog.EarlySignInDialog
import app.signin.timer.StatusViewModel
import app.base.dialog.BaseDialogFragment
import app.permission.ui.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.launch
import oO0O0O0.oo00OOOO.o000OOO

@Route(path = "/morning/page/signIn")
class GetUpEarlyFragment : BaseBindingFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModelLazy = kotlin.lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(StatusViewModel::class.java)
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ViewModelBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        requireDataBinding<ViewModelBinding>().viewModel = getViewModel()
        requireDataBinding<ViewModelBinding>().titleBar.setBackClickListener {
            requireActivity().finish()
        }
        requireDataBinding<ViewModelBinding>().titleBar.setMenuClickListener {
            RouterHelper.navigateTo(
                requireContext(),
                o000OOO.oOooo0O(byteArrayOf(), 253)
            )
        }

        AdShower.instance.loadAd(
            o000OOO.oOooo0O(byteArrayOf(), 35),
            requireDataBinding<ViewModelBinding>().adContainer,
            this,
            AdLoadOptions()
        ) { _: AdStatus -> }
        getViewModel().enabledLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                val dialog: BaseDialogFragment<Int> = EarlySignInDialog()
                dialog.showWithScope(childFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 5))
                    .launch(block = SignInDialogTask(this))
            }
        })
    }

    override fun provideViewModel(): BaseViewModel {
        return getViewModel()
    }

    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getViewModel(): StatusViewModel {
        return viewModelLazy.value
    }
}
