/*
 * Shows the movement history page as a toolbar over a card list. The history view model's entries
 * are passed straight into a multi-type card adapter. setupViews casts the binding to the
 * ToolbarBaseBinding created by inflateBinding.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.viewmodel.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.ui.binding.main.ToolbarBaseBinding
import ui.card.adapter.CardMultiAdapter
import app.history.ui.ItemsViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/movement/page/history")
class MovementHistoryFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Lazily created and scoped to this fragment; NewInstanceFactory needs a no-argument
     * constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ItemsViewModel::class.java)
    }

    private val adapter = CardMultiAdapter()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return ToolbarBaseBinding.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        (requireBinding() as ToolbarBaseBinding).toolbar.setBackClickListener {
            // Back closes the host activity, not only this fragment.
            requireActivity().finish()
        }
        (requireBinding() as ToolbarBaseBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (requireBinding() as ToolbarBaseBinding).recyclerView.adapter = adapter

        // Unlike the home page, the observed value is handed to the adapter whole, with no
        // unwrapping.
        viewModel.entries.observe(this){
            adapter.setItems(it)
        }
    }

    /**
     * Gives the base class the instance observed above.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onReleaseResources() {
    }
}
