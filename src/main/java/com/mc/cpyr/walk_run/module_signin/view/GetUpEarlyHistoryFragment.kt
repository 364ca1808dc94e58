/*
 * Shows a vertical list of sign-in timestamps. Once the activity is created, the toolbar back
 * button is set to close the host activity and the list gets a date adapter. The view model's
 * history load is then subscribed to, with results delivered on the main thread and a record's
 * timestamps handed to the adapter.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.ui.base.fragment.core.BaseFragment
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

    /**
     * Lazy, so the loader is first built when onActivityCreated calls loadHistory.
     */
    private val viewModel by lazy { MessageViewModelLoader() }

    private val adapter = DateTextAdapter()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.apply {
            // Back finishes the whole host activity rather than only popping this fragment.
            toolbar.setBackClickListener { requireActivity().finish() }

            list.adapter = adapter

            // Not reversed, so rows follow the order the timestamps have in the record.
            list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        viewModel.loadHistory()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ result: SignInRecord? ->
                if (result != null) {
                    // A null record leaves the list as it was.
                    adapter.setList(result.timestamps)
                }
            }, ErrorConsumer)
    }

    fun onLazyLoad() {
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
