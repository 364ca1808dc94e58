package com.base.frame.common.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A page on a data binding: [createBinding] makes its view, [binding] keeps it; [onLoadData] runs
 * once, the first time the page resumes.
 */
abstract class BaseFragment : AppFragment() {

    lateinit var binding: ViewDataBinding

    private var dataLoaded = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun onLoadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            onLoadData()
        }
    }
}
