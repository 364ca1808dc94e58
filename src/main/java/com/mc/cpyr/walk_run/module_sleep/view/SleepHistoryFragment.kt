/*
 * Shows a vertical list on the screen reached through the class's route, and pushes each new value
 * of the view model's groups into a StepAdapter. initView casts the binding from inflateBinding
 * back to ListScreenBinding, so the two must inflate the same type.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.feed.ui.ListViewModel
import app.step.adapter.StepAdapter
import app.binding.main.ListScreenBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Sleep history list screen.
 */
@Route(path = "/sleep/history/home")
class SleepHistoryFragment : BaseBindingFragment<ViewDataBinding>() {

    private val viewModel by lazy {
        // NewInstanceFactory builds ListViewModel through its no-argument constructor, and the
        // instance is kept in this fragment's ViewModel store.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ListViewModel::class.java)
    }
    private val adapter = StepAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ListScreenBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        (requireBinding() as ListScreenBinding).toolbar.setBackClickListener {
            requireActivity().finish()
        }

        (requireBinding() as ListScreenBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The qualified name is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SleepHistoryFragment.adapter
        }

        viewModel.groups.observe(this) { list ->
            adapter.setItems(list)
        }
    }

    /**
     * Whichever runs first, this call or initView, creates the lazy ListViewModel, and both get
     * the same instance.
     */
    override fun getViewModel(): BaseViewModel {
        return this.viewModel
    }

    override fun onReleaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
