package com.tz.gg.thrid.ttnews

import app.fragment.source.FragmentSource

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews:IProvider {

    /**
     * 仅仅打开详情页
     */
    fun launchNews(context: Context?,newsId: String?,hasNewsId:String?,reqExt:String?,reTry:Boolean)

    /**
     * 新闻页面
     */
    fun getNewsFeed(category: String?,reqExt: String?,channelId: String?,token: String?,clientKey: String?,exposureKey: String?):FragmentSource?

    /**
     * 获取Fragment
     */
    fun getNewsFragment(reqExt:Fragment):Fragment
}
