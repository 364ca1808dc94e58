package com.mc.cpyr.walk_run.module_signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.base.view.fragment.BaseFragment
import app.ui.binding.ListBinding
import app.signin.record.SignInRecord
import app.date.adapter.DateTextAdapter
import app.viewmodel.loader.MessageViewModelLoader
import com.alibaba.android.arouter.facade.annotation.Route
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

/**
 * 打卡历史
 */
@Route(path = "/morning/page/history")
class GetUpEarlyHistoryFragment : BaseFragment<ListBinding>() {

    private val viewModel by lazy { MessageViewModelLoader() }

    private val adapter = DateTextAdapter()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vb.apply {
            titleBar.setBackClickListener { requireActivity().finish() }

            list.adapter = adapter

            list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        viewModel.loadHistory()
            .oOoOo00(oO0Ooo.o0oo0000.o0oo0000.o0oo0000.o0OOo000.Ooooo00.o0oo0000())
            .Oooooo0(oOO0OOOO())
            .o0OOO000({ result: SignInRecord? ->
                if (result != null) {
                    adapter.setData(result.timestamps)
                }
            }, ErrorConsumer)
    }

    override fun onLazyLoad() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Ignores load errors. */
    object ErrorConsumer : Oooo_2<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
