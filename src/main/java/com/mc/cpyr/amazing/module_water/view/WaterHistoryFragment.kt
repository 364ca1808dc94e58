/*
 * Displays the list published by a PageLoader view model in a vertical RecyclerView under a
 * toolbar, opened through the router path below. The view model is created lazily on first use,
 * which happens in initView or getViewModel. initView sets up the binding and the adapter, then
 * starts observing, so each list the view model emits goes straight to the adapter. The back
 * button closes the hosting activity.
 */
package com.mc.cpyr.amazing.module_water.view

import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.cache.pages.PageLoader
import app.water.ui.adapter.WaterMultiTypeAdapter
import app.ui.binding.walk.ToolbarOnlyBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/water/page/history")
class WaterHistoryFragment: BaseBindingFragment<ViewDataBinding>() {

    /**
     * NewInstanceFactory builds PageLoader through its no-argument constructor, and the instance
     * is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageLoader::class.java)
    }

    private val adapter = WaterMultiTypeAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ToolbarOnlyBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        (requireBinding() as ToolbarOnlyBinding).apply {
            toolbar.setBackClickListener {
                requireActivity().finish()
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
        }

        // Each emitted list replaces the adapter contents through submitList.
        viewModel.liveData.observe(this) {
            adapter.submitList(it)
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun onReleaseResources() {
    }
}
