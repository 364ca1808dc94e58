package com.tz.gg.pipe.web

import app.web.PageListener

import com.alibaba.android.arouter.facade.template.IProvider

interface WebViewInterruptServer: IProvider {
    fun getInterruptConfig(data: String?): PageListener
}
