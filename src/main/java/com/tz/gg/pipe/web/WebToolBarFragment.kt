/*
 * Shows a toolbar whose title comes from route parameters stored on a shared ApiResult instance.
 * Its back button finishes the host activity. onActivityCreated reads the parameters through
 * AppUtils.getValue. If none are found, it returns early, leaving the toolbar without a title or a
 * back listener.
 */
package com.tz.gg.pipe.web

import com.app.sense.core.databinding.WebToolbarBinding
import app.web.Router
import com.base.frame.common.ui.data.ApiResult
import com.base.frame.common.ui.page.BaseFragment
import com.shared.strings.codec.impl.EncodedStrings
import com.util.kit.ext.AppUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 网页顶部的标题栏，标题取自路由参数，返回时关闭当前Activity
 */
@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseFragment() {

    /**
     * The title last applied to the toolbar. It stays empty when no route parameters were found.
     */
    var title = ""
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the shared instance on first use, so the lookup below always has a non-null
        // receiver.
        if (ApiResult.instance == null) {
            ApiResult.instance = ApiResult(null)
        }
        val intent = ApiResult.instance!!
        val routerParams: Router.RouteParams? =
            AppUtils.getValue(intent, EncodedStrings.decode(byteArrayOf(), 251)) as Router.RouteParams?
        if (routerParams == null) return
        // The group field of the route parameters becomes the toolbar title.
        title = routerParams.group
        (binding as WebToolbarBinding).toolbar.title = title
        (binding as WebToolbarBinding).toolbar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun onLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
