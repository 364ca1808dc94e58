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
import io.reactivex.rxjava3.functions.Consumer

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
            .oOoOo00(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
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
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
